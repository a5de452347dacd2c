/*
 * Builds G06AddressInputViewModel objects for Dagger from seven stored providers. The constructor
 * or create() only keeps the providers. Each get() then pulls one value from every provider in a
 * fixed order and passes them to newInstance, which calls the view model constructor. Nothing is
 * cached here, so whether the repositories and use cases are shared between view models depends on
 * how each provider is scoped. All seven parameter types are distinct, so a mismatch between the
 * order in get(), newInstance and the view model constructor fails to compile instead of swapping
 * dependencies.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * G06AddressInputViewModel生成用ファクトリー
 */
public final class G06AddressInputViewModel_Factory implements Factory<G06AddressInputViewModel> {
  /**
   * Providers are kept instead of resolved values, so each dependency is obtained only when a view
   * model is actually built.
   */
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<ValidateInputUseCase> validateInputUseCaseProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * No provider is invoked here, so no dependency is resolved while the factory is wired.
   */
  public G06AddressInputViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<ValidateInputUseCase> validateInputUseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.validateInputUseCaseProvider = validateInputUseCaseProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  /**
   * Each call creates a new view model. The seven provider calls run left to right, so an
   * exception from an earlier provider stops the later ones from being invoked.
   */
  @Override
  public G06AddressInputViewModel get() {
    return newInstance(propertyRepositoryProvider.get(), deliveryRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get(), validateInputUseCaseProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a fresh factory over the same seven
   * providers. Calling it twice gives two distinct factories.
   */
  public static G06AddressInputViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<ValidateInputUseCase> validateInputUseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new G06AddressInputViewModel_Factory(propertyRepositoryProvider, deliveryRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, retryCheckProvider, validateInputUseCaseProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  /**
   * Path for callers that already hold resolved instances. get() also goes through here, so both
   * paths build the view model the same way.
   */
  public static G06AddressInputViewModel newInstance(PropertyRepository propertyRepository,
      DeliveryRepository deliveryRepository, MemberRepository memberRepository,
      RamRepository ramRepository, RetryCheck retryCheck,
      ValidateInputUseCase validateInputUseCase,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new G06AddressInputViewModel(propertyRepository, deliveryRepository, memberRepository, ramRepository, retryCheck, validateInputUseCase, getCustomerSystemErrorUrlUseCase);
  }
}
