package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;

import kotlinx.coroutines.CoroutineDispatcher;

import sc.a_2;

/**
 * This is the cart factory's shape without CustomerOtherApi. Four held sources are each read once
 * per get(), giving a new DefaultCouponRepository every time.
 */
public final class DefaultCouponRepository_Factory implements a_2<DefaultCouponRepository> {
  private final a_2<CustomerOrderApi> customerOrderApiProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Sources are stored as passed, with no null check. A null source only fails later, when get()
   * calls it.
   */
  public DefaultCouponRepository_Factory(a_2<CustomerOrderApi> customerOrderApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultCouponRepository get() {
    // Each call reads all four sources afresh; nothing is cached between calls.
    return newInstance(customerOrderApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultCouponRepository_Factory create(
      a_2<CustomerOrderApi> customerOrderApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultCouponRepository_Factory(customerOrderApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static DefaultCouponRepository newInstance(CustomerOrderApi customerOrderApi,
      RamRepository ramRepository, HandleG90NetworkError handleG90NetworkError,
      CoroutineDispatcher ioDispatcher) {
    return new DefaultCouponRepository(customerOrderApi, ramRepository, handleG90NetworkError, ioDispatcher);
  }
}
