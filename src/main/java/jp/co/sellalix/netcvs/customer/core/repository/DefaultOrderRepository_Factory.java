package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;

import kotlinx.coroutines.CoroutineDispatcher;

import sc.a_2;

/**
 * Builds DefaultOrderRepository from eight held sources: three API types, RamRepository,
 * SharedPrefDao, NetworkConst, the error handler and the dispatcher. Every get() reads all eight
 * and returns a new repository.
 */
public final class DefaultOrderRepository_Factory implements a_2<DefaultOrderRepository> {
  private final a_2<CustomerOrderApi> customerOrderApiProvider;

  private final a_2<CustomerMemberApi> customerMemberApiProvider;

  private final a_2<CustomerMembaseApi> customerMembaseApiProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<SharedPrefDao> sharedPrefDaoProvider;

  /**
   * DynamicBaseUrlInterceptor_Factory also takes NetworkConst, through its own held source.
   * Whether both see the same object depends on what those sources return.
   */
  private final a_2<NetworkConst> networkConstProvider;

  private final a_2<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultOrderRepository_Factory(a_2<CustomerOrderApi> customerOrderApiProvider,
      a_2<CustomerMemberApi> customerMemberApiProvider,
      a_2<CustomerMembaseApi> customerMembaseApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<SharedPrefDao> sharedPrefDaoProvider,
      a_2<NetworkConst> networkConstProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.customerMemberApiProvider = customerMemberApiProvider;
    this.customerMembaseApiProvider = customerMembaseApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.networkConstProvider = networkConstProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultOrderRepository get() {
    // Arguments are read left to right in constructor order. A throwing source stops the build
    // before the later ones are read.
    return newInstance(customerOrderApiProvider.get(), customerMemberApiProvider.get(), customerMembaseApiProvider.get(), ramRepositoryProvider.get(), sharedPrefDaoProvider.get(), networkConstProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultOrderRepository_Factory create(
      a_2<CustomerOrderApi> customerOrderApiProvider,
      a_2<CustomerMemberApi> customerMemberApiProvider,
      a_2<CustomerMembaseApi> customerMembaseApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<SharedPrefDao> sharedPrefDaoProvider,
      a_2<NetworkConst> networkConstProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultOrderRepository_Factory(customerOrderApiProvider, customerMemberApiProvider, customerMembaseApiProvider, ramRepositoryProvider, sharedPrefDaoProvider, networkConstProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * api, api1 and api2 are CustomerOrderApi, CustomerMemberApi and CustomerMembaseApi, in that
   * order, and nc is the NetworkConst. Keep these positions matched to DefaultOrderRepository's
   * constructor.
   */
  public static DefaultOrderRepository newInstance(CustomerOrderApi api,
      CustomerMemberApi api1, CustomerMembaseApi api2, RamRepository repository, SharedPrefDao dao,
      NetworkConst nc, HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    return new DefaultOrderRepository(api, api1, api2, repository, dao, nc, handleG90NetworkError, ioDispatcher);
  }
}
