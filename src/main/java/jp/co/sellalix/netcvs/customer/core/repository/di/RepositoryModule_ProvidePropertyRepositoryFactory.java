/*
 * Builds a PropertyRepository through RepositoryModule.INSTANCE from a CustomerOtherApi, a
 * RepositoryConst, a SharedPrefDao, a network error handler and an IO dispatcher. Unlike sibling
 * factories such as the Store and Order ones, it puts the API Provider first and RepositoryConst
 * second. That order is the same in the fields, the constructor, create, get() and the module
 * call. get() reads every Provider on each call and forwards them to the static
 * providePropertyRepository, which null-checks the module's result.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryModule_ProvidePropertyRepositoryFactory implements Factory<PropertyRepository> {
  private final Provider<CustomerOtherApi> customerOtherApiProvider;

  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<SharedPrefDao> sharedPrefDaoProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the five Providers. None is read until get(), so a null Provider fails there.
   */
  public RepositoryModule_ProvidePropertyRepositoryFactory(
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerOtherApiProvider = customerOtherApiProvider;
    this.repositoryConstProvider = repositoryConstProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PropertyRepository get() {
    // Each call reads all five Providers again and runs the module again. Nothing is cached in
    // this factory, so whether instances repeat depends on the Providers and RepositoryModule.
    return providePropertyRepository(customerOtherApiProvider.get(), repositoryConstProvider.get(), sharedPrefDaoProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvidePropertyRepositoryFactory create(
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvidePropertyRepositoryFactory(customerOtherApiProvider, repositoryConstProvider, sharedPrefDaoProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static PropertyRepository providePropertyRepository(CustomerOtherApi customerOtherApi,
      RepositoryConst repositoryConst, SharedPrefDao sharedPref,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // Exceptions from the module call or from checkNotNullFromProvides propagate out of get() unchanged.
    PropertyRepository repository = RepositoryModule.INSTANCE.providePropertyRepository(customerOtherApi, repositoryConst, sharedPref, handleG90NetworkError, ioDispatcher);
    // Throws NullPointerException if the module returned null, so get() never yields a null
    // PropertyRepository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
