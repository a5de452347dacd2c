/*
 * Creates FixDeliveryAddressUseCase instances from five providers: delivery, member, store and RAM
 * repositories plus a GetCustomerSystemErrorUrlUseCase. The constructor and create() only keep the
 * providers, so building the factory resolves nothing. Each get() asks every provider for one
 * value, in parameter order, and passes the five results to newInstance, which constructs a new
 * use case on every call.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;

import javax.inject.Provider;

public final class FixDeliveryAddressUseCase_Factory implements Provider {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  /**
   * Unlike the repository fields, this one supplies another use case, so resolving it may in turn
   * resolve that use case's own dependencies, such as a PropertyRepository and a DomainConst when
   * it comes from GetCustomerSystemErrorUrlUseCase_Factory.
   */
  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  public FixDeliveryAddressUseCase_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  @Override
  public FixDeliveryAddressUseCase get() {
    return newInstance(deliveryRepositoryProvider.get(), memberRepositoryProvider.get(), storeRepositoryProvider.get(), ramRepositoryProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  public static FixDeliveryAddressUseCase_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new FixDeliveryAddressUseCase_Factory(deliveryRepositoryProvider, memberRepositoryProvider, storeRepositoryProvider, ramRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  /**
   * Direct construction path for resolved objects; get() calls it, so a change to the use case
   * constructor has to be carried into this method and into both provider-taking entry points.
   */
  public static FixDeliveryAddressUseCase newInstance(DeliveryRepository deliveryRepository,
      MemberRepository memberRepository, StoreRepository storeRepository, RamRepository ramRepository,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new FixDeliveryAddressUseCase(deliveryRepository, memberRepository, storeRepository, ramRepository, getCustomerSystemErrorUrlUseCase);
  }
}
