/*
 * Supplies DefaultCartRepository instances to the dependency graph through Dagger's Factory
 * interface. The factory holds five providers: the order API, the other API, RamRepository, the
 * G90 error handler and the IO dispatcher. get() draws one value from each and hands them to
 * newInstance, which calls the repository constructor. create() and the public constructor only
 * store the providers, so nothing is resolved until get() runs.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultCartRepository_Factory implements Factory<DefaultCartRepository> {
  private final Provider<CustomerOrderApi> customerOrderApiProvider;

  private final Provider<CustomerOtherApi> customerOtherApiProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Providers are stored as given, with no null check. A null provider fails with a
   * NullPointerException only when get() dereferences it.
   */
  public DefaultCartRepository_Factory(Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.customerOtherApiProvider = customerOtherApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultCartRepository get() {
    // Java evaluates these arguments left to right, so the providers are queried in field order.
    // Each call yields a new repository, so calling get() twice gives two distinct objects, even
    // if the providers hand back shared dependencies.
    return newInstance(customerOrderApiProvider.get(), customerOtherApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultCartRepository_Factory create(
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultCartRepository_Factory(customerOrderApiProvider, customerOtherApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static DefaultCartRepository newInstance(CustomerOrderApi customerOrderApi,
      CustomerOtherApi customerOtherApi, RamRepository ramRepository,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    return new DefaultCartRepository(customerOrderApi, customerOtherApi, ramRepository, handleG90NetworkError, ioDispatcher);
  }
}
