package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;

import kotlinx.coroutines.CoroutineDispatcher;

import sc.a_2;

/**
 * Assembles a DefaultCartRepository from five held sources. Nothing is read at construction. Every
 * get() pulls each source once and builds a fresh repository, so no instance is kept here.
 */
public final class DefaultCartRepository_Factory implements a_2<DefaultCartRepository> {
  private final a_2<CustomerOrderApi> customerOrderApiProvider;

  private final a_2<CustomerOtherApi> customerOtherApiProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultCartRepository_Factory(a_2<CustomerOrderApi> customerOrderApiProvider,
      a_2<CustomerOtherApi> customerOtherApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.customerOtherApiProvider = customerOtherApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultCartRepository get() {
    // Java evaluates these calls left to right in constructor order. If an earlier get() throws,
    // the later sources are never read and no repository is built.
    return newInstance(customerOrderApiProvider.get(), customerOtherApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultCartRepository_Factory create(
      a_2<CustomerOrderApi> customerOrderApiProvider,
      a_2<CustomerOtherApi> customerOtherApiProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultCartRepository_Factory(customerOrderApiProvider, customerOtherApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static DefaultCartRepository newInstance(CustomerOrderApi customerOrderApi,
      CustomerOtherApi customerOtherApi, RamRepository ramRepository,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // The argument order must match the DefaultCartRepository constructor position for position.
    return new DefaultCartRepository(customerOrderApi, customerOtherApi, ramRepository, handleG90NetworkError, ioDispatcher);
  }
}
