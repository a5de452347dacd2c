/*
 * Creates DefaultMemberRepository instances for Dagger through its Factory interface. Six
 * providers are captured: the member API, SharedPrefDao, RamRepository, SmcTracker, the G90 error
 * handler and the IO dispatcher. get() resolves them in that order and passes the results to
 * newInstance, which calls the repository constructor. create() and the constructor only store the
 * providers, so no dependency is built before get().
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker;
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultMemberRepository_Factory implements Factory<DefaultMemberRepository> {
  private final Provider<CustomerMemberApi> customerMemberApiProvider;

  private final Provider<SharedPrefDao> sharedPrefDaoProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<SmcTracker> smcTrackerProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Providers are stored as passed. A null one is not rejected here and shows up as a
   * NullPointerException when get() dereferences it.
   */
  public DefaultMemberRepository_Factory(Provider<CustomerMemberApi> customerMemberApiProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<SmcTracker> smcTrackerProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerMemberApiProvider = customerMemberApiProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.smcTrackerProvider = smcTrackerProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultMemberRepository get() {
    // All six providers are asked on every call, left to right, and a new repository is made each
    // time, so two get() calls return two different objects.
    return newInstance(customerMemberApiProvider.get(), sharedPrefDaoProvider.get(), ramRepositoryProvider.get(), smcTrackerProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultMemberRepository_Factory create(
      Provider<CustomerMemberApi> customerMemberApiProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<SmcTracker> smcTrackerProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultMemberRepository_Factory(customerMemberApiProvider, sharedPrefDaoProvider, ramRepositoryProvider, smcTrackerProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * The short parameter names (api, dao, tracker) map by position to the member API, SharedPrefDao
   * and SmcTracker providers used in get().
   */
  public static DefaultMemberRepository newInstance(CustomerMemberApi api, SharedPrefDao dao,
      RamRepository ramRepository, SmcTracker tracker,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    return new DefaultMemberRepository(api, dao, ramRepository, tracker, handleG90NetworkError, ioDispatcher);
  }
}
