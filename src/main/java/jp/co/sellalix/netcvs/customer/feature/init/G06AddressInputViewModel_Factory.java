package jp.co.sellalix.netcvs.customer.feature.init;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase;

import sc.a_2;

/**
 * G06AddressInputViewModel生成用ファクトリー
 */
public final class G06AddressInputViewModel_Factory implements a_2 {
  /**
   * Providers are kept instead of instances, so every dependency is resolved again on each get()
   * call and nothing is fetched while the factory is built.
   */
  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<DeliveryRepository> deliveryRepositoryProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<RetryCheck> retryCheckProvider;

  private final a_2<ValidateInputUseCase> validateInputUseCaseProvider;

  private final a_2<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * Arguments are stored as given. Order matters because get() hands the resolved values to
   * newInstance by position.
   */
  public G06AddressInputViewModel_Factory(
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<DeliveryRepository> deliveryRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider, a_2<RetryCheck> retryCheckProvider,
      a_2<ValidateInputUseCase> validateInputUseCaseProvider,
      a_2<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.validateInputUseCaseProvider = validateInputUseCaseProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  @Override
  public G06AddressInputViewModel get() {
    // Every call builds a new G06AddressInputViewModel and caches nothing. If a provider throws,
    // construction stops before the view model exists.
    return newInstance(propertyRepositoryProvider.get(), deliveryRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get(), validateInputUseCaseProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor. It adds no checks and no caching.
   */
  public static G06AddressInputViewModel_Factory create(
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<DeliveryRepository> deliveryRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider, a_2<RetryCheck> retryCheckProvider,
      a_2<ValidateInputUseCase> validateInputUseCaseProvider,
      a_2<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new G06AddressInputViewModel_Factory(propertyRepositoryProvider, deliveryRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, retryCheckProvider, validateInputUseCaseProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  /**
   * Values are forwarded unchanged and in the same order, so null handling is left to the
   * G06AddressInputViewModel constructor.
   */
  public static G06AddressInputViewModel newInstance(PropertyRepository propertyRepository,
      DeliveryRepository deliveryRepository, MemberRepository memberRepository,
      RamRepository ramRepository, RetryCheck retryCheck,
      ValidateInputUseCase validateInputUseCase,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new G06AddressInputViewModel(propertyRepository, deliveryRepository, memberRepository, ramRepository, retryCheck, validateInputUseCase, getCustomerSystemErrorUrlUseCase);
  }
}
