package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import o8.b_2;

import sc.a_2;

/**
 * Builds an OrderRepository from nine dependencies, the widest set in this package. It reaches two
 * repositories' worth of state through RamRepository and SharedPrefDao.
 */
public final class RepositoryModule_ProvideOrderRepositoryFactory implements a_2<OrderRepository> {
  private final a_2<RepositoryConst> repositoryConstProvider;

  private final a_2<NetworkConst> networkConstProvider;

  private final a_2<CustomerOrderApi> customerOrderApiProvider;

  private final a_2<CustomerMemberApi> customerMemberApiProvider;

  private final a_2<CustomerMembaseApi> customerMembaseApiProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<SharedPrefDao> sharedPrefDaoProvider;

  private final a_2<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The constructor, create, get and provideOrderRepository list the parameters in the same order.
   * A new dependency must be added at the same position in all four.
   */
  public RepositoryModule_ProvideOrderRepositoryFactory(
      a_2<RepositoryConst> repositoryConstProvider,
      a_2<NetworkConst> networkConstProvider,
      a_2<CustomerOrderApi> customerOrderApiProvider,
      a_2<CustomerMemberApi> customerMemberApiProvider,
      a_2<CustomerMembaseApi> customerMembaseApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<SharedPrefDao> sharedPrefDaoProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.networkConstProvider = networkConstProvider;
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.customerMemberApiProvider = customerMemberApiProvider;
    this.customerMembaseApiProvider = customerMembaseApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OrderRepository get() {
    // CustomerMemberApi and CustomerMembaseApi are distinct types whose names differ by one
    // letter. The compiler rejects a swap, but reordering by hand needs care to keep each provider
    // beside its own type.
    return provideOrderRepository(repositoryConstProvider.get(), networkConstProvider.get(), customerOrderApiProvider.get(), customerMemberApiProvider.get(), customerMembaseApiProvider.get(), ramRepositoryProvider.get(), sharedPrefDaoProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideOrderRepositoryFactory create(
      a_2<RepositoryConst> repositoryConstProvider,
      a_2<NetworkConst> networkConstProvider,
      a_2<CustomerOrderApi> customerOrderApiProvider,
      a_2<CustomerMemberApi> customerMemberApiProvider,
      a_2<CustomerMembaseApi> customerMembaseApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<SharedPrefDao> sharedPrefDaoProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(repositoryConstProvider, networkConstProvider, customerOrderApiProvider, customerMemberApiProvider, customerMembaseApiProvider, ramRepositoryProvider, sharedPrefDaoProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static OrderRepository provideOrderRepository(RepositoryConst repositoryConst,
      NetworkConst networkConst, CustomerOrderApi customerOrderApi,
      CustomerMemberApi customerMemberApi, CustomerMembaseApi customerMembaseApi,
      RamRepository ramRepository, SharedPrefDao sharedPrefDao,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // Nothing from this class is cached. Every get() repeats all nine reads and the module call.
    OrderRepository repository = RepositoryModule.INSTANCE.provideOrderRepository(repositoryConst, networkConst, customerOrderApi, customerMemberApi, customerMembaseApi, ramRepository, sharedPrefDao, handleG90NetworkError, ioDispatcher);
    b_2.q(repository);
    return repository;
  }
}
