/*
 * Creates GetInfiniteGoodsListUseCase objects on demand. Providers for GoodsRepository and
 * PropertyRepository are kept, and each get() resolves both and hands them to newInstance, which
 * calls the use case constructor.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class GetInfiniteGoodsListUseCase_Factory implements Provider {
    private final Provider<GoodsRepository> goodsRepositoryProvider;

    private final Provider<PropertyRepository> propertyRepositoryProvider;

    /**
     * The providers are only stored here; nothing is resolved until get(), and a null provider
     * surfaces only then.
     */
    public GetInfiniteGoodsListUseCase_Factory(Provider<GoodsRepository> goodsRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.goodsRepositoryProvider = goodsRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public static GetInfiniteGoodsListUseCase_Factory create(
            Provider<GoodsRepository> goodsRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetInfiniteGoodsListUseCase_Factory(goodsRepositoryProvider, propertyRepositoryProvider);
    }

    public static GetInfiniteGoodsListUseCase newInstance(GoodsRepository goodsRepository,
            PropertyRepository propertyRepository) {
        return new GetInfiniteGoodsListUseCase(goodsRepository, propertyRepository);
    }

    @Override
    public GetInfiniteGoodsListUseCase get() {
        // Goods is resolved before property on every call, and each call yields a new use case.
        return newInstance(goodsRepositoryProvider.get(), propertyRepositoryProvider.get());
    }
}
