/*
 * Builds G19CartConfirmViewModel instances for Dagger from six providers: the cart, property, RAM
 * and member repositories, a cart-error-message use case and a retry check. The constructor or
 * create() stores the providers. get() resolves each one and passes the results to newInstance,
 * which forwards them to the view model constructor. The member repository comes fifth here, after
 * the RAM repository, matching the view model constructor.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG19CartErrorMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G19CartConfirmViewModel_Factory implements Factory<G19CartConfirmViewModel> {
  /**
   * Only providers are kept, so building the factory resolves nothing, and each dependency is
   * obtained when get() runs.
   */
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<GetG19CartErrorMessageUseCase> getG19CartErrorMessageUseCaseProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public G19CartConfirmViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GetG19CartErrorMessageUseCase> getG19CartErrorMessageUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.getG19CartErrorMessageUseCaseProvider = getG19CartErrorMessageUseCaseProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G19CartConfirmViewModel get() {
    // The argument order mirrors newInstance's parameters, and because every parameter type
    // differs, a misordered call would not compile. Each call queries all six providers again, so
    // the providers' scoping decides whether objects are shared between view models.
    return newInstance(cartRepositoryProvider.get(), propertyRepositoryProvider.get(), getG19CartErrorMessageUseCaseProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G19CartConfirmViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GetG19CartErrorMessageUseCase> getG19CartErrorMessageUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    // Returns a new factory on every call, unlike the key factory's shared instance.
    return new G19CartConfirmViewModel_Factory(cartRepositoryProvider, propertyRepositoryProvider, getG19CartErrorMessageUseCaseProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  public static G19CartConfirmViewModel newInstance(CartRepository cartRepository,
      PropertyRepository propertyRepository, GetG19CartErrorMessageUseCase getG19CartErrorMessageUseCase,
      RamRepository ramRepository, MemberRepository memberRepository, RetryCheck retryCheck) {
    // No validation happens here, so any null passed in goes straight to the view model
    // constructor.
    return new G19CartConfirmViewModel(cartRepository, propertyRepository, getG19CartErrorMessageUseCase, ramRepository, memberRepository, retryCheck);
  }
}
