/*
 * Supplies DefaultHomeRepository instances for Dagger through its Factory interface. It keeps
 * three providers, for the goods API, the G90 error handler and the IO dispatcher. get() resolves
 * each and hands the values to newInstance, which calls the repository constructor, while create()
 * only wraps the providers in a new factory.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultHomeRepository_Factory implements Factory<DefaultHomeRepository> {
  private final Provider<CustomerGoodsApi> customerGoodsApiProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * No null checks are made, so a null provider fails with a NullPointerException only once get()
   * uses it.
   */
  public DefaultHomeRepository_Factory(Provider<CustomerGoodsApi> customerGoodsApiProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.customerGoodsApiProvider = customerGoodsApiProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultHomeRepository get() {
    // Each call queries the three providers in order and returns a new repository object.
    return newInstance(customerGoodsApiProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultHomeRepository_Factory create(
      Provider<CustomerGoodsApi> customerGoodsApiProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultHomeRepository_Factory(customerGoodsApiProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static DefaultHomeRepository newInstance(CustomerGoodsApi api,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    return new DefaultHomeRepository(api, handleG90NetworkError, ioDispatcher);
  }
}
