/*
 * Supplies a CouponRepository through RepositoryModule's provideCouponRepository. It stores
 * providers for RepositoryConst, the CustomerOrderApi, a RamRepository, the HandleG90NetworkError
 * handler and a dispatcher. Each get() resolves those in that order and sends them through the
 * static provideCouponRepository. That method calls the module and refuses a null result. Callers
 * receive only the CouponRepository interface.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCouponRepositoryFactory implements Provider<CouponRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  /**
   * Coupons are wired to CustomerOrderApi alone. Unlike the cart binding, there is no
   * CustomerOtherApi provider here.
   */
  private final Provider<CustomerOrderApi> customerOrderApiProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RepositoryModule_ProvideCouponRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.customerOrderApiProvider = customerOrderApiProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CouponRepository get() {
    // Resolves all five providers on each call and keeps nothing. A provider that throws stops the
    // call before the module is reached.
    return provideCouponRepository(repositoryConstProvider.get(), customerOrderApiProvider.get(), ramRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideCouponRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerOrderApi> customerOrderApiProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideCouponRepositoryFactory(repositoryConstProvider, customerOrderApiProvider, ramRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * Static entry point for callers with resolved dependencies. It runs the module binding plus the
   * null check.
   */
  public static CouponRepository provideCouponRepository(RepositoryConst repositoryConst,
      CustomerOrderApi customerOrderApi, RamRepository ramRepository,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // The module is reached through its single INSTANCE, so this factory holds no module state.
    CouponRepository couponRepository = RepositoryModule.INSTANCE.provideCouponRepository(repositoryConst, customerOrderApi, ramRepository, handleG90NetworkError, ioDispatcher);
    // A null from the module becomes a NullPointerException at this point, so consumers of
    // CouponRepository never receive null.
    Preconditions.checkNotNullFromProvides(couponRepository);
    return couponRepository;
  }
}
