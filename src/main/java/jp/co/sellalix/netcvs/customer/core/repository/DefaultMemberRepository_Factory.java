package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker;
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;

import kotlinx.coroutines.CoroutineDispatcher;

import sc.a_2;

/**
 * Builds DefaultMemberRepository from six held sources, including SmcTracker. Each get() reads all
 * six once and constructs a new repository.
 */
public final class DefaultMemberRepository_Factory implements a_2<DefaultMemberRepository> {
  private final a_2<CustomerMemberApi> customerMemberApiProvider;

  private final a_2<SharedPrefDao> sharedPrefDaoProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  /**
   * The tracker is passed on like any other dependency. Whether repositories share one depends
   * only on what this source returns.
   */
  private final a_2<SmcTracker> smcTrackerProvider;

  private final a_2<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultMemberRepository_Factory(a_2<CustomerMemberApi> customerMemberApiProvider,
      a_2<SharedPrefDao> sharedPrefDaoProvider,
      a_2<RamRepository> ramRepositoryProvider, a_2<SmcTracker> smcTrackerProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerMemberApiProvider = customerMemberApiProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.smcTrackerProvider = smcTrackerProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultMemberRepository get() {
    // Sources are read left to right. If one throws, the later sources are not read and no
    // repository is built.
    return newInstance(customerMemberApiProvider.get(), sharedPrefDaoProvider.get(), ramRepositoryProvider.get(), smcTrackerProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultMemberRepository_Factory create(
      a_2<CustomerMemberApi> customerMemberApiProvider,
      a_2<SharedPrefDao> sharedPrefDaoProvider,
      a_2<RamRepository> ramRepositoryProvider, a_2<SmcTracker> smcTrackerProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultMemberRepository_Factory(customerMemberApiProvider, sharedPrefDaoProvider, ramRepositoryProvider, smcTrackerProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * The parameter names differ from the field names but match them by position. Keep this order
   * aligned with DefaultMemberRepository's constructor.
   */
  public static DefaultMemberRepository newInstance(CustomerMemberApi api, SharedPrefDao dao,
      RamRepository ramRepository, SmcTracker tracker,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    return new DefaultMemberRepository(api, dao, ramRepository, tracker, handleG90NetworkError, ioDispatcher);
  }
}
