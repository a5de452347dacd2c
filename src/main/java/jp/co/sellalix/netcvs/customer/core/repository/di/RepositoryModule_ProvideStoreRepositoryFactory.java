package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import o8.b_2;

import sc.a_2;

/**
 * Builds a StoreRepository from the store API, RamRepository and the network error handler through
 * RepositoryModule.
 */
public final class RepositoryModule_ProvideStoreRepositoryFactory implements a_2<StoreRepository> {
  private final a_2<RepositoryConst> repositoryConstProvider;

  private final a_2<CustomerStoreApi> customerStoreApiProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * A null a_2 is accepted here and fails only when get() dereferences it, not at construction.
   */
  public RepositoryModule_ProvideStoreRepositoryFactory(
      a_2<RepositoryConst> repositoryConstProvider,
      a_2<CustomerStoreApi> customerStoreApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.customerStoreApiProvider = customerStoreApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public StoreRepository get() {
    // RamRepository is read on every call. Whether stores built at different times share it
    // depends only on what ramRepositoryProvider returns.
    return provideStoreRepository(repositoryConstProvider.get(), customerStoreApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideStoreRepositoryFactory create(
      a_2<RepositoryConst> repositoryConstProvider,
      a_2<CustomerStoreApi> customerStoreApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideStoreRepositoryFactory(repositoryConstProvider, customerStoreApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static StoreRepository provideStoreRepository(RepositoryConst repositoryConst,
      CustomerStoreApi customerStoreApi, RamRepository ramRepository,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // The arguments must follow the parameter order shared by the constructor and create. The
    // result passes through b_2.q before it is returned.
    StoreRepository repository = RepositoryModule.INSTANCE.provideStoreRepository(repositoryConst, customerStoreApi, ramRepository, handleG90NetworkError, ioDispatcher);
    b_2.q(repository);
    return repository;
  }
}
