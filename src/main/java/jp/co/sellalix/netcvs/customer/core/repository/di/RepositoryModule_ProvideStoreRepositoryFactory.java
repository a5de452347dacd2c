/*
 * Builds a StoreRepository through RepositoryModule.INSTANCE from a RepositoryConst, a
 * CustomerStoreApi, a RamRepository, a network error handler and an IO dispatcher. Construction
 * only keeps the Providers. get() reads all five in order and passes them to the static
 * provideStoreRepository, which returns the module's result after a null check. Because
 * RamRepository arrives through a Provider, whether this repository shares it with others depends
 * on how that Provider is wired.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryModule_ProvideStoreRepositoryFactory implements Factory<StoreRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<CustomerStoreApi> customerStoreApiProvider;

  /**
   * When this Provider is RepositoryModule_ProvideRamRepositoryFactory, each read calls
   * RepositoryModule.provideRamRepository again.
   */
  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * A null Provider is accepted here and fails only when get() dereferences it, not at construction.
   */
  public RepositoryModule_ProvideStoreRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerStoreApi> customerStoreApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.customerStoreApiProvider = customerStoreApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoreRepository get() {
    // The five Providers are read left to right on every call. An exception from one prevents the
    // later reads and the module call, and nothing is cached between calls.
    return provideStoreRepository(repositoryConstProvider.get(), customerStoreApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call, the same as calling the constructor with the arguments in
   * this order.
   */
  public static RepositoryModule_ProvideStoreRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerStoreApi> customerStoreApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideStoreRepositoryFactory(repositoryConstProvider, customerStoreApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static StoreRepository provideStoreRepository(RepositoryConst repositoryConst,
      CustomerStoreApi customerStoreApi, RamRepository ramRepository,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // The arguments must follow the parameter order shared by the constructor and create. The
    // result passes through checkNotNullFromProvides before it is returned.
    StoreRepository repository = RepositoryModule.INSTANCE.provideStoreRepository(repositoryConst, customerStoreApi, ramRepository, handleG90NetworkError, ioDispatcher);
    // A null from the module makes this throw NullPointerException, so get() either returns a
    // non-null StoreRepository or throws.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
