/*
 * Passes nine dependencies to RepositoryModule.INSTANCE to build an OrderRepository:
 * RepositoryConst and NetworkConst values, three customer API clients, a RamRepository, a
 * SharedPrefDao, a network error handler and an IO dispatcher. The constructor and create only
 * keep the Providers. get() reads every one of them in parameter order and delegates to the static
 * provideOrderRepository. That method returns the module's result once Preconditions has confirmed
 * it is not null, so get() never hands out null. Nothing is cached, so each get() runs the module
 * again.
 */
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

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryModule_ProvideOrderRepositoryFactory implements Factory<OrderRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<NetworkConst> networkConstProvider;

  private final Provider<CustomerOrderApi> customerOrderApiProvider;

  private final Provider<CustomerMemberApi> customerMemberApiProvider;

  /**
   * CustomerMembaseApi is a different type from CustomerMemberApi above. The two Providers cannot
   * be swapped without a compile error, even though their names differ by only a few letters.
   */
  private final Provider<CustomerMembaseApi> customerMembaseApiProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<SharedPrefDao> sharedPrefDaoProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * All nine parameter types differ, so the compiler checks every argument position. The Providers
   * are stored without being read.
   */
  public RepositoryModule_ProvideOrderRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<NetworkConst> networkConstProvider,
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerMemberApi> customerMemberApiProvider,
      Provider<CustomerMembaseApi> customerMembaseApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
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
    // The nine Providers are read left to right, and an exception from any of them stops the
    // remaining reads and the module call. The RamRepository and SharedPrefDao values are whatever
    // those Providers return, so this factory does not decide whether they are shared with other
    // repositories.
    return provideOrderRepository(repositoryConstProvider.get(), networkConstProvider.get(), customerOrderApiProvider.get(), customerMemberApiProvider.get(), customerMembaseApiProvider.get(), ramRepositoryProvider.get(), sharedPrefDaoProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call. It takes the same nine Providers in the same order as the
   * constructor.
   */
  public static RepositoryModule_ProvideOrderRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<NetworkConst> networkConstProvider,
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<CustomerMemberApi> customerMemberApiProvider,
      Provider<CustomerMembaseApi> customerMembaseApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideOrderRepositoryFactory(repositoryConstProvider, networkConstProvider, customerOrderApiProvider, customerMemberApiProvider, customerMembaseApiProvider, ramRepositoryProvider, sharedPrefDaoProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static OrderRepository provideOrderRepository(RepositoryConst repositoryConst,
      NetworkConst networkConst, CustomerOrderApi customerOrderApi,
      CustomerMemberApi customerMemberApi, CustomerMembaseApi customerMembaseApi,
      RamRepository ramRepository, SharedPrefDao sharedPrefDao,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    OrderRepository repository = RepositoryModule.INSTANCE.provideOrderRepository(repositoryConst, networkConst, customerOrderApi, customerMemberApi, customerMembaseApi, ramRepository, sharedPrefDao, handleG90NetworkError, ioDispatcher);
    // Throws NullPointerException when the module returns null, so a broken module binding fails
    // here rather than later in a caller.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
