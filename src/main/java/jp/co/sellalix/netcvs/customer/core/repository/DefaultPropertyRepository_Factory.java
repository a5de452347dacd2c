/*
 * Supplies DefaultPropertyRepository objects. It holds providers for a RepositoryConst, the
 * CustomerOtherApi, a SharedPrefDao, the HandleG90NetworkError handler and a dispatcher. Each
 * get() resolves those providers and builds a new repository from the results. create and
 * newInstance are the static entry points for providers and for resolved values.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class DefaultPropertyRepository_Factory implements Provider<DefaultPropertyRepository> {
  /**
   * Five provider fields match the five constructor parameters one to one. Adding a repository
   * dependency means adding a field, a constructor parameter and an argument in both get() and
   * newInstance.
   */
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<CustomerOtherApi> customerOtherApiProvider;

  private final Provider<SharedPrefDao> sharedPrefDaoProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultPropertyRepository_Factory(Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.customerOtherApiProvider = customerOtherApiProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultPropertyRepository get() {
    // The providers are resolved in parameter order, starting with RepositoryConst and ending with
    // the dispatcher. A new repository comes back on every call because this factory keeps no
    // instance.
    return newInstance(repositoryConstProvider.get(), customerOtherApiProvider.get(), sharedPrefDaoProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultPropertyRepository_Factory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultPropertyRepository_Factory(repositoryConstProvider, customerOtherApiProvider, sharedPrefDaoProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * Builds straight from the given objects without asking any provider.
   */
  public static DefaultPropertyRepository newInstance(RepositoryConst repositoryConst,
      CustomerOtherApi customerOtherApi, SharedPrefDao sharedPrefDao,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    return new DefaultPropertyRepository(repositoryConst, customerOtherApi, sharedPrefDao, handleG90NetworkError, ioDispatcher);
  }
}
