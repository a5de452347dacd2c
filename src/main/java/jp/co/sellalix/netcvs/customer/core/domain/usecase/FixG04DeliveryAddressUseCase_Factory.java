/*
 * Creates FixG04DeliveryAddressUseCase instances from six providers: delivery, member, store and
 * RAM repositories, a GetCustomerSystemErrorUrlUseCase and a KarteTracker. Its parameter list
 * matches FixG01DeliveryAddressUseCase_Factory type for type and in the same order. Only the
 * constructor or create() stores the providers; each get() resolves all six once and passes them
 * to newInstance, which always constructs a new use case.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;

import javax.inject.Provider;

public final class FixG04DeliveryAddressUseCase_Factory implements Provider {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * Resolved last in get(), so a failure in an earlier provider means the tracker provider is
   * never asked.
   */
  private final Provider<KarteTracker> karteTrackerProvider;

  public FixG04DeliveryAddressUseCase_Factory(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<KarteTracker> karteTrackerProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
    this.karteTrackerProvider = karteTrackerProvider;
  }

  @Override
  public FixG04DeliveryAddressUseCase get() {
    // A new FixG04DeliveryAddressUseCase is built on every call; any sharing of the six
    // dependencies between calls comes only from the providers themselves.
    return newInstance(deliveryRepositoryProvider.get(), memberRepositoryProvider.get(), storeRepositoryProvider.get(), ramRepositoryProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get(), karteTrackerProvider.get());
  }

  /**
   * Static counterpart of the constructor; because all six type arguments differ, a call with
   * providers out of order is rejected at compile time.
   */
  public static FixG04DeliveryAddressUseCase_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<KarteTracker> karteTrackerProvider) {
    return new FixG04DeliveryAddressUseCase_Factory(deliveryRepositoryProvider, memberRepositoryProvider, storeRepositoryProvider, ramRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider, karteTrackerProvider);
  }

  /**
   * Builds the use case from already-resolved objects, bypassing the providers that get() uses.
   */
  public static FixG04DeliveryAddressUseCase newInstance(DeliveryRepository deliveryRepository,
      MemberRepository memberRepository, StoreRepository storeRepository, RamRepository ramRepository,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase, KarteTracker karteTracker) {
    return new FixG04DeliveryAddressUseCase(deliveryRepository, memberRepository, storeRepository, ramRepository, getCustomerSystemErrorUrlUseCase, karteTracker);
  }
}
