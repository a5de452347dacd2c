/*
 * Produces DefaultOrderRepository instances for Dagger through its Factory interface. It holds
 * eight providers: the order, member and Membase APIs, RamRepository, SharedPrefDao, NetworkConst,
 * the G90 error handler and the IO dispatcher. get() resolves each in that order and forwards the
 * values to newInstance, which calls the repository constructor. create() and the constructor only
 * store the providers until get() is called.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultOrderRepository_Factory implements Factory<DefaultOrderRepository> {
  private final Provider<CustomerOrderApi> customerOrderApiProvider;

  private final Provider<CustomerMemberApi> customerMemberApiProvider;

  private final Provider<CustomerMembaseApi> customerMembaseApiProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<SharedPrefDao> sharedPrefDaoProvider;

  /**
   * The same NetworkConst type is also injected into DynamicBaseUrlInterceptor. Whether both
   * receive one shared object depends on how this provider is bound.
   */
  private final Provider<NetworkConst> networkConstProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Providers are stored without checks. A null provider is caught only as a NullPointerException
   * when get() calls it.
   */
  public DefaultOrderRepository_Factory(Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerMemberApi> customerMemberApiProvider,
      Provider<CustomerMembaseApi> customerMembaseApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<NetworkConst> networkConstProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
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
    // Arguments are evaluated left to right, the order API provider first and the dispatcher last.
    // Every call builds a new repository, so two calls give two objects.
    return newInstance(customerOrderApiProvider.get(), customerMemberApiProvider.get(), customerMembaseApiProvider.get(), ramRepositoryProvider.get(), sharedPrefDaoProvider.get(), networkConstProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultOrderRepository_Factory create(
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerMemberApi> customerMemberApiProvider,
      Provider<CustomerMembaseApi> customerMembaseApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<NetworkConst> networkConstProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultOrderRepository_Factory(customerOrderApiProvider, customerMemberApiProvider, customerMembaseApiProvider, ramRepositoryProvider, sharedPrefDaoProvider, networkConstProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * api, api1 and api2 receive the order, member and Membase APIs in that order, and nc receives
   * the NetworkConst. Each is matched by position to the arguments in get().
   */
  public static DefaultOrderRepository newInstance(CustomerOrderApi api,
      CustomerMemberApi api1, CustomerMembaseApi api2, RamRepository repository, SharedPrefDao dao,
      NetworkConst nc, HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // Passes the eight values straight through, in the same order, to the DefaultOrderRepository
    // constructor.
    return new DefaultOrderRepository(api, api1, api2, repository, dao, nc, handleG90NetworkError, ioDispatcher);
  }
}
