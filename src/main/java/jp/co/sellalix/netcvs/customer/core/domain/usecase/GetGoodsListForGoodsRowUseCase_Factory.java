/*
 * Supplies GetGoodsListForGoodsRowUseCase objects. A GoodsRepository provider is stored at
 * construction and resolved on each get(), and the repository is passed to newInstance.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;

public final class GetGoodsListForGoodsRowUseCase_Factory implements Provider {
    private final Provider<GoodsRepository> goodsRepositoryProvider;

    public GetGoodsListForGoodsRowUseCase_Factory(
            Provider<GoodsRepository> goodsRepositoryProvider) {
        this.goodsRepositoryProvider = goodsRepositoryProvider;
    }

    public static GetGoodsListForGoodsRowUseCase_Factory create(
            Provider<GoodsRepository> goodsRepositoryProvider) {
        return new GetGoodsListForGoodsRowUseCase_Factory(goodsRepositoryProvider);
    }

    /**
     * Lets callers holding a GoodsRepository build the use case without going through a provider.
     */
    public static GetGoodsListForGoodsRowUseCase newInstance(
            GoodsRepository goodsRepository) {
        return new GetGoodsListForGoodsRowUseCase(goodsRepository);
    }

    @Override
    public GetGoodsListForGoodsRowUseCase get() {
        return newInstance(goodsRepositoryProvider.get());
    }
}
