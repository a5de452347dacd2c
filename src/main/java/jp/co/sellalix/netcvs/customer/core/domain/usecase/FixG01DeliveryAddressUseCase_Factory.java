/*
 * Creates FixG01DeliveryAddressUseCase instances from six providers: delivery, member, store and
 * RAM repositories, a GetCustomerSystemErrorUrlUseCase and a KarteTracker. Its dependencies are
 * the same as those of FixDeliveryAddressUseCase_Factory, with the tracker added as a sixth and
 * last argument. The constructor or create() holds the providers, and they are resolved only
 * inside get(), each once per call, before newInstance builds a new use case.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;

import javax.inject.Provider;

public final class FixG01DeliveryAddressUseCase_Factory implements Provider {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * The tracker provider is resolved last in get(), after every repository and the error-URL use
   * case.
   */
  private final Provider<KarteTracker> karteTrackerProvider;

  public FixG01DeliveryAddressUseCase_Factory(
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
  public FixG01DeliveryAddressUseCase get() {
    // Each call yields a distinct FixG01DeliveryAddressUseCase because newInstance uses new;
    // whether the six dependencies are shared between calls depends solely on what each provider
    // returns.
    return newInstance(deliveryRepositoryProvider.get(), memberRepositoryProvider.get(), storeRepositoryProvider.get(), ramRepositoryProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get(), karteTrackerProvider.get());
  }

  /**
   * Same parameters and order as the constructor; the six type arguments all differ, so passing
   * providers in the wrong order does not compile.
   */
  public static FixG01DeliveryAddressUseCase_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<KarteTracker> karteTrackerProvider) {
    return new FixG01DeliveryAddressUseCase_Factory(deliveryRepositoryProvider, memberRepositoryProvider, storeRepositoryProvider, ramRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider, karteTrackerProvider);
  }

  /**
   * Takes resolved dependencies and builds the use case directly, without touching any provider.
   */
  public static FixG01DeliveryAddressUseCase newInstance(DeliveryRepository deliveryRepository,
      MemberRepository memberRepository, StoreRepository storeRepository, RamRepository ramRepository,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase, KarteTracker karteTracker) {
    return new FixG01DeliveryAddressUseCase(deliveryRepository, memberRepository, storeRepository, ramRepository, getCustomerSystemErrorUrlUseCase, karteTracker);
  }
}
