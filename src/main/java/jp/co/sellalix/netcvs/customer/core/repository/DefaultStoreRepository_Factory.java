/*
 * Supplies DefaultStoreRepository objects from four providers: the CustomerStoreApi, a
 * RamRepository, the HandleG90NetworkError handler and a dispatcher. get() resolves them in that
 * order and hands them to the constructor. create wraps the providers, and newInstance takes
 * resolved values.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class DefaultStoreRepository_Factory implements Provider<DefaultStoreRepository> {
  private final Provider<CustomerStoreApi> customerStoreApiProvider;

  /**
   * The RamRepository arrives through its provider like the other inputs. This factory does not
   * decide whether store repositories share one instance; the provider's binding decides that.
   */
  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultStoreRepository_Factory(Provider<CustomerStoreApi> customerStoreApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerStoreApiProvider = customerStoreApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultStoreRepository get() {
    // Each call resolves every provider and builds a fresh repository, and nothing is cached. If a
    // provider throws, that exception surfaces here before any object exists.
    return newInstance(customerStoreApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultStoreRepository_Factory create(
      Provider<CustomerStoreApi> customerStoreApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultStoreRepository_Factory(customerStoreApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * The parameter order must match DefaultStoreRepository's constructor, because this call is the
   * only link between the two.
   */
  public static DefaultStoreRepository newInstance(CustomerStoreApi customerStoreApi,
      RamRepository ramRepository, HandleG90NetworkError handleG90NetworkError,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultStoreRepository(customerStoreApi, ramRepository, handleG90NetworkError, ioDispatcher);
  }
}
