/*
 * Supplies GetG07PopularCategoryUseCase objects. The factory stores providers for GoodsRepository
 * and PropertyRepository, and get() asks each for a value and feeds the pair to newInstance, which
 * calls the use case constructor directly.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class GetG07PopularCategoryUseCase_Factory implements Provider {
    private final Provider<GoodsRepository> goodsRepositoryProvider;

    private final Provider<PropertyRepository> propertyRepositoryProvider;

    public GetG07PopularCategoryUseCase_Factory(Provider<GoodsRepository> goodsRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.goodsRepositoryProvider = goodsRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public static GetG07PopularCategoryUseCase_Factory create(
            Provider<GoodsRepository> goodsRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetG07PopularCategoryUseCase_Factory(goodsRepositoryProvider, propertyRepositoryProvider);
    }

    /**
     * Direct construction from ready-made repositories that bypasses the providers. Arguments go
     * goods first, property second.
     */
    public static GetG07PopularCategoryUseCase newInstance(GoodsRepository goodsRepository,
            PropertyRepository propertyRepository) {
        return new GetG07PopularCategoryUseCase(goodsRepository, propertyRepository);
    }

    @Override
    public GetG07PopularCategoryUseCase get() {
        // Each call gives a fresh use case. Whether the repositories inside it are shared depends
        // on what the providers return.
        return newInstance(goodsRepositoryProvider.get(), propertyRepositoryProvider.get());
    }
}
