/*
 * Supplies ValidateG20OrderUseCase instances. It holds Providers for a CartRepository, a
 * MemberRepository, a GetG20GoodsErrorMessageUseCase and a RetryCheck. Each get call resolves
 * every provider in that order and hands the values to newInstance, so each call constructs a
 * separate use case. The static create method only wraps the providers.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;

public final class ValidateG20OrderUseCase_Factory implements Provider<ValidateG20OrderUseCase> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  /**
   * This nested use case is injected here and also into UpdateG20CartListUseCase_Factory.
   */
  private final Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public ValidateG20OrderUseCase_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.getG20GoodsErrorMessageUseCaseProvider = getG20GoodsErrorMessageUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public ValidateG20OrderUseCase get() {
    // The member repository comes second here, ahead of the error-message use case, matching this
    // constructor rather than the cart-list one.
    return newInstance(cartRepositoryProvider.get(), memberRepositoryProvider.get(), getG20GoodsErrorMessageUseCaseProvider.get(), retryCheckProvider.get());
  }

  public static ValidateG20OrderUseCase_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new ValidateG20OrderUseCase_Factory(cartRepositoryProvider, memberRepositoryProvider, getG20GoodsErrorMessageUseCaseProvider, retryCheckProvider);
  }

  /**
   * Every parameter has a different type, so a reordered constructor causes a compile failure here
   * instead of swapped dependencies.
   */
  public static ValidateG20OrderUseCase newInstance(CartRepository cartRepository,
      MemberRepository memberRepository,
      GetG20GoodsErrorMessageUseCase getG20GoodsErrorMessageUseCase, RetryCheck retryCheck) {
    return new ValidateG20OrderUseCase(cartRepository, memberRepository, getG20GoodsErrorMessageUseCase, retryCheck);
  }
}
