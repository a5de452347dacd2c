/*
 * Builds UpdateFavoriteUseCase objects from a GoodsRepository, a MemberRepository and a
 * RetryCheck. The factory keeps their Providers and resolves all three, in that order, each time
 * get is called. It then passes the values to newInstance, which invokes the constructor, so
 * separate get calls return separate use case instances.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;

public final class UpdateFavoriteUseCase_Factory implements Provider<UpdateFavoriteUseCase> {
  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public UpdateFavoriteUseCase_Factory(Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public UpdateFavoriteUseCase get() {
    // Argument positions mirror the UpdateFavoriteUseCase constructor: goods, member, retry.
    return newInstance(goodsRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static UpdateFavoriteUseCase_Factory create(
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new UpdateFavoriteUseCase_Factory(goodsRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  public static UpdateFavoriteUseCase newInstance(GoodsRepository goodsRepository,
      MemberRepository memberRepository, RetryCheck retryCheck) {
    return new UpdateFavoriteUseCase(goodsRepository, memberRepository, retryCheck);
  }
}
