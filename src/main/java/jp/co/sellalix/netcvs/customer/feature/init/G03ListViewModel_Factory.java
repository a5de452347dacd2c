/*
 * Builds G03ListViewModel instances from seven injected providers: five repositories, a RetryCheck
 * and a GetCustomerSystemErrorUrlUseCase. Construction happens in two stages. First, create or the
 * constructor captures the providers without touching them. Later, get resolves every provider and
 * passes the values to newInstance, which calls the view model constructor. Because nothing is
 * resolved early, the factory can exist before any dependency is obtained.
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

public final class G03ListViewModel_Factory implements Provider<G03ListViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * Stores the providers as given without null checks, so a null provider only shows up as a
   * NullPointerException once get calls it.
   */
  public G03ListViewModel_Factory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  @Override
  public G03ListViewModel get() {
    // Resolves all seven providers left to right on every call, so whether a new view model gets
    // new or shared dependencies depends on how each provider is scoped. A throwing provider stops
    // the chain before newInstance runs.
    return newInstance(propertyRepositoryProvider.get(), deliveryRepositoryProvider.get(), memberRepositoryProvider.get(), storeRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it adds no checks or caching, and each call yields a
   * new factory.
   */
  public static G03ListViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new G03ListViewModel_Factory(propertyRepositoryProvider, deliveryRepositoryProvider, memberRepositoryProvider, storeRepositoryProvider, ramRepositoryProvider, retryCheckProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  /**
   * The argument order here must match both the call in get and the G03ListViewModel constructor.
   * Because all seven types differ, a misplaced argument fails to compile instead of being
   * silently swapped.
   */
  public static G03ListViewModel newInstance(PropertyRepository propertyRepository,
      DeliveryRepository deliveryRepository, MemberRepository memberRepository,
      StoreRepository storeRepository, RamRepository ramRepository, RetryCheck retryCheck,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new G03ListViewModel(propertyRepository, deliveryRepository, memberRepository, storeRepository, ramRepository, retryCheck, getCustomerSystemErrorUrlUseCase);
  }
}
