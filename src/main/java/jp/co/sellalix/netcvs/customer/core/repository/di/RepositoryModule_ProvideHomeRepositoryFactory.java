package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a HomeRepository from four dependencies through RepositoryModule. The class holds no
 * repository of its own, only the Provider values it reads from.
 */
public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<CustomerGoodsApi> customerGoodsApiProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerGoodsApi> customerGoodsApiProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.customerGoodsApiProvider = customerGoodsApiProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public HomeRepository get() {
    // Each call reads all four Provider values again and runs the module again. Whether two calls share
    // an instance depends only on those values and RepositoryModule, not on this class.
    return provideHomeRepository(repositoryConstProvider.get(), customerGoodsApiProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerGoodsApi> customerGoodsApiProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(repositoryConstProvider, customerGoodsApiProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static HomeRepository provideHomeRepository(RepositoryConst repositoryConst,
      CustomerGoodsApi customerGoodsApi, HandleG90NetworkError handleG90NetworkError,
      CoroutineDispatcher ioDispatcher) {
    // Any exception from the module call or from checkNotNullFromProvides leaves get() unchanged.
    HomeRepository repository = RepositoryModule.INSTANCE.provideHomeRepository(repositoryConst, customerGoodsApi, handleG90NetworkError, ioDispatcher);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
