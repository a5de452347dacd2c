/*
 * Produces DefaultCouponRepository instances for Dagger through its Factory interface. Four
 * providers are captured at construction: the order API, RamRepository, the G90 error handler and
 * the IO dispatcher. get() resolves them and passes the results to newInstance, which invokes the
 * repository constructor. The static create() and the constructor only store providers, so
 * dependency lookup waits until get().
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultCouponRepository_Factory implements Factory<DefaultCouponRepository> {
  private final Provider<CustomerOrderApi> customerOrderApiProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Providers are kept without checks. A null one shows up only as a NullPointerException once
   * get() runs.
   */
  public DefaultCouponRepository_Factory(Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultCouponRepository get() {
    // Each call resolves all four providers left to right and constructs a fresh repository, so
    // two calls give two distinct objects.
    return newInstance(customerOrderApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultCouponRepository_Factory create(
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultCouponRepository_Factory(customerOrderApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static DefaultCouponRepository newInstance(CustomerOrderApi customerOrderApi,
      RamRepository ramRepository, HandleG90NetworkError handleG90NetworkError,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultCouponRepository(customerOrderApi, ramRepository, handleG90NetworkError, ioDispatcher);
  }
}
