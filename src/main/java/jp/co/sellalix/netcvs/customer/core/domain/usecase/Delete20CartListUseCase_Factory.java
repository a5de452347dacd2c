/*
 * Creates Delete20CartListUseCase instances from providers of a CartRepository, a
 * GetG20GoodsErrorMessageUseCase, a MemberRepository and a RetryCheck. The constructor or create()
 * stores the providers, and they are resolved only when get() is called. Each get() resolves all
 * four once and forwards them to newInstance, which always constructs a new use case.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;

import javax.inject.Provider;

public final class Delete20CartListUseCase_Factory implements Provider {
  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * This provider yields another use case rather than a repository, and the new
   * Delete20CartListUseCase receives it as its second constructor argument.
   */
  private final Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public Delete20CartListUseCase_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.getG20GoodsErrorMessageUseCaseProvider = getG20GoodsErrorMessageUseCaseProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public Delete20CartListUseCase get() {
    // Parameter order matters: the error-message use case sits between the cart and member
    // repositories, matching the Delete20CartListUseCase constructor.
    return newInstance(cartRepositoryProvider.get(), getG20GoodsErrorMessageUseCaseProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static Delete20CartListUseCase_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    return new Delete20CartListUseCase_Factory(cartRepositoryProvider, getG20GoodsErrorMessageUseCaseProvider, memberRepositoryProvider, retryCheckProvider);
  }

  public static Delete20CartListUseCase newInstance(CartRepository cartRepository,
      GetG20GoodsErrorMessageUseCase getG20GoodsErrorMessageUseCase,
      MemberRepository memberRepository, RetryCheck retryCheck) {
    return new Delete20CartListUseCase(cartRepository, getG20GoodsErrorMessageUseCase, memberRepository, retryCheck);
  }
}
