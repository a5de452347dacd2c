/*
 * Supplies a CartRepository by delegating to RepositoryModule's provideCartRepository rather than
 * calling a constructor. The factory holds six providers: RepositoryConst, both customer APIs, a
 * RamRepository, the HandleG90NetworkError handler and a dispatcher. get() resolves them in that
 * order and passes them to the static provideCartRepository. That method calls the module and
 * rejects a null result before returning. The caller sees only the CartRepository interface, so
 * the module decides which implementation is built.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCartRepositoryFactory implements Provider<CartRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<CustomerOrderApi> customerOrderApiProvider;

  /**
   * Cart needs both CustomerOrderApi and CustomerOtherApi. They are separate providers, so each
   * can be bound on its own.
   */
  private final Provider<CustomerOtherApi> customerOtherApiProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RepositoryModule_ProvideCartRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.customerOtherApiProvider = customerOtherApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CartRepository get() {
    // All six providers are resolved on every call, and no result is stored. Any sharing comes
    // from the module or from the providers' bindings, not from this class.
    return provideCartRepository(repositoryConstProvider.get(), customerOrderApiProvider.get(), customerOtherApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideCartRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideCartRepositoryFactory(repositoryConstProvider, customerOrderApiProvider, customerOtherApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * Static so callers with resolved values can reach the module binding without building a
   * factory. It adds only the null check to the module's result.
   */
  public static CartRepository provideCartRepository(RepositoryConst repositoryConst,
      CustomerOrderApi customerOrderApi, CustomerOtherApi customerOtherApi,
      RamRepository ramRepository, HandleG90NetworkError handleG90NetworkError,
      CoroutineDispatcher ioDispatcher) {
    // Goes through the module's single INSTANCE object, so this class neither creates nor holds a
    // module.
    CartRepository cartRepository = RepositoryModule.INSTANCE.provideCartRepository(repositoryConst, customerOrderApi, customerOtherApi, ramRepository, handleG90NetworkError, ioDispatcher);
    // If the module returns null, Dagger's Preconditions throws a NullPointerException here
    // instead of letting null reach code that depends on CartRepository.
    Preconditions.checkNotNullFromProvides(cartRepository);
    return cartRepository;
  }
}
