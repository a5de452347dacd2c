/*
 * Provides UpdateG20CartListUseCase instances. One of its four dependencies is another use case,
 * GetG20GoodsErrorMessageUseCase, which is held behind a Provider like the cart and member
 * repositories and the RetryCheck. Each get call resolves all four providers and passes the values
 * to newInstance, which calls the constructor, so a new cart-list use case is produced every time.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;

public final class UpdateG20CartListUseCase_Factory implements Provider<UpdateG20CartListUseCase> {
  private final Provider<CartRepository> cartRepositoryProvider;

  /**
   * Because the error-message use case sits behind a Provider, it is not obtained until get runs.
   */
  private final Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public UpdateG20CartListUseCase_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.getG20GoodsErrorMessageUseCaseProvider = getG20GoodsErrorMessageUseCaseProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public UpdateG20CartListUseCase get() {
    // The order is cart, error-message use case, member, retry. ValidateG20OrderUseCase_Factory
    // takes the same four types but puts member second, so the two cannot be copied across without
    // reordering.
    return newInstance(cartRepositoryProvider.get(), getG20GoodsErrorMessageUseCaseProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static UpdateG20CartListUseCase_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<GetG20GoodsErrorMessageUseCase> getG20GoodsErrorMessageUseCaseProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new UpdateG20CartListUseCase_Factory(cartRepositoryProvider, getG20GoodsErrorMessageUseCaseProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * The four types are distinct, so a mismatch with the constructor is caught at compile time.
   */
  public static UpdateG20CartListUseCase newInstance(CartRepository cartRepository,
      GetG20GoodsErrorMessageUseCase getG20GoodsErrorMessageUseCase,
      MemberRepository memberRepository, RetryCheck retryCheck) {
    return new UpdateG20CartListUseCase(cartRepository, getG20GoodsErrorMessageUseCase, memberRepository, retryCheck);
  }
}
