/*
 * Produces LoginG89WorkInProgressUseCase instances from five injected dependencies: three
 * repositories, a RetryCheck and a KarteTracker. The factory stores a Provider for each of them,
 * and get pulls one value from every provider before calling newInstance, which invokes the
 * constructor. Nothing is cached, so each get yields a new use case. The static create method only
 * wraps the given providers.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker;
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;

public final class LoginG89WorkInProgressUseCase_Factory implements Provider<LoginG89WorkInProgressUseCase> {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  /**
   * The RetryCheck and KarteTracker providers are stored like the repositories and are resolved
   * only when get runs, never at construction time.
   */
  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<KarteTracker> karteTrackerProvider;

  public LoginG89WorkInProgressUseCase_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<KarteTracker> karteTrackerProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.karteTrackerProvider = karteTrackerProvider;
  }

  @Override
  public LoginG89WorkInProgressUseCase get() {
    // The order here (delivery, store, ram, retry, tracker) differs from
    // GetTopBarDeliveryInfoUseCase_Factory's ram-first order. It must follow this use case's own
    // constructor.
    return newInstance(deliveryRepositoryProvider.get(), storeRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get(), karteTrackerProvider.get());
  }

  public static LoginG89WorkInProgressUseCase_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<KarteTracker> karteTrackerProvider) {
    return new LoginG89WorkInProgressUseCase_Factory(deliveryRepositoryProvider, storeRepositoryProvider, ramRepositoryProvider, retryCheckProvider, karteTrackerProvider);
  }

  /**
   * Each parameter has a distinct type, so a change to the constructor signature shows up here as
   * a compile error, not as silent mis-wiring.
   */
  public static LoginG89WorkInProgressUseCase newInstance(DeliveryRepository deliveryRepository,
      StoreRepository storeRepository, RamRepository ramRepository, RetryCheck retryCheck,
      KarteTracker karteTracker) {
    return new LoginG89WorkInProgressUseCase(deliveryRepository, storeRepository, ramRepository, retryCheck, karteTracker);
  }
}
