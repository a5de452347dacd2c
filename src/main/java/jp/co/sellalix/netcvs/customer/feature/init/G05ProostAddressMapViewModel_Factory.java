/*
 * Builds G05ProostAddressMapViewModel instances from seven injected providers: five repositories,
 * a RetryCheck and a GetCustomerSystemErrorUrlUseCase. The constructor and create capture the
 * providers unchanged. get resolves them only when a view model is requested, then forwards the
 * values to newInstance. The dependency types equal those of G03ListViewModel_Factory, but in a
 * different order.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;

import javax.inject.Provider;

public final class G05ProostAddressMapViewModel_Factory implements Provider<G05ProostAddressMapViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * The order here is PropertyRepository, StoreRepository, DeliveryRepository, RamRepository,
   * MemberRepository, then RetryCheck and the use case. G03ListViewModel_Factory instead takes
   * PropertyRepository, DeliveryRepository, MemberRepository, StoreRepository, RamRepository, so
   * the lists cannot be copied between the two.
   */
  public G05ProostAddressMapViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  @Override
  public G05ProostAddressMapViewModel get() {
    // Resolves the providers left to right in constructor order. A throwing provider ends the call
    // before newInstance, so no view model is built from only some of its dependencies.
    return newInstance(propertyRepositoryProvider.get(), storeRepositoryProvider.get(), deliveryRepositoryProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor and does no validation, so null providers are accepted here and
   * only fail later in get.
   */
  public static G05ProostAddressMapViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new G05ProostAddressMapViewModel_Factory(propertyRepositoryProvider, storeRepositoryProvider, deliveryRepositoryProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  /**
   * Because the seven parameter types are all distinct, reordering arguments here or in get is
   * caught at compile time rather than passing one repository where another is expected.
   */
  public static G05ProostAddressMapViewModel newInstance(PropertyRepository propertyRepository,
      StoreRepository storeRepository, DeliveryRepository deliveryRepository,
      RamRepository ramRepository, MemberRepository memberRepository, RetryCheck retryCheck,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new G05ProostAddressMapViewModel(propertyRepository, storeRepository, deliveryRepository, ramRepository, memberRepository, retryCheck, getCustomerSystemErrorUrlUseCase);
  }
}
