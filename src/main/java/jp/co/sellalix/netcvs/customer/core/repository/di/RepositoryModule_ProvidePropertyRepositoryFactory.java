package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import o8.b_2;

import sc.a_2;

/**
 * Builds a PropertyRepository from an API, SharedPrefDao and the network error handler through
 * RepositoryModule.
 */
public final class RepositoryModule_ProvidePropertyRepositoryFactory implements a_2<PropertyRepository> {
  private final a_2<CustomerOtherApi> customerOtherApiProvider;

  private final a_2<RepositoryConst> repositoryConstProvider;

  private final a_2<SharedPrefDao> sharedPrefDaoProvider;

  private final a_2<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Unlike the sibling factories, CustomerOtherApi comes first here and RepositoryConst second.
   * Callers of the constructor or create must follow this order.
   */
  public RepositoryModule_ProvidePropertyRepositoryFactory(
      a_2<CustomerOtherApi> customerOtherApiProvider,
      a_2<RepositoryConst> repositoryConstProvider,
      a_2<SharedPrefDao> sharedPrefDaoProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerOtherApiProvider = customerOtherApiProvider;
    this.repositoryConstProvider = repositoryConstProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PropertyRepository get() {
    // The argument order must match providePropertyRepository. All five types differ, so a
    // mismatch fails to compile.
    return providePropertyRepository(customerOtherApiProvider.get(), repositoryConstProvider.get(), sharedPrefDaoProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvidePropertyRepositoryFactory create(
      a_2<CustomerOtherApi> customerOtherApiProvider,
      a_2<RepositoryConst> repositoryConstProvider,
      a_2<SharedPrefDao> sharedPrefDaoProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvidePropertyRepositoryFactory(customerOtherApiProvider, repositoryConstProvider, sharedPrefDaoProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static PropertyRepository providePropertyRepository(CustomerOtherApi customerOtherApi,
      RepositoryConst repositoryConst, SharedPrefDao sharedPref,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // Exceptions from the module call or from b_2.q propagate out of get() unchanged.
    PropertyRepository repository = RepositoryModule.INSTANCE.providePropertyRepository(customerOtherApi, repositoryConst, sharedPref, handleG90NetworkError, ioDispatcher);
    b_2.q(repository);
    return repository;
  }
}
