/*
 * Creates AddToCartUseCase instances from four injected providers: a CartRepository, a
 * MemberRepository, a RamRepository and a RetryCheck. The constructor or create() only stores the
 * providers, and nothing is resolved until get() runs. Each get() asks every provider for one
 * value and hands all four to newInstance, which builds a new use case every time. newInstance can
 * also be called directly with ready objects, bypassing the providers.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import javax.inject.Provider;

public final class AddToCartUseCase_Factory implements Provider {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public AddToCartUseCase_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public AddToCartUseCase get() {
    // Arguments are evaluated left to right, cart repository first and retry check last, so the
    // providers are asked in that order on every call.
    return newInstance(cartRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static AddToCartUseCase_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider, Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new AddToCartUseCase_Factory(cartRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, retryCheckProvider);
  }

  public static AddToCartUseCase newInstance(CartRepository cartRepository,
      MemberRepository memberRepository, RamRepository ramRepository, RetryCheck retryCheck) {
    return new AddToCartUseCase(cartRepository, memberRepository, ramRepository, retryCheck);
  }
}
