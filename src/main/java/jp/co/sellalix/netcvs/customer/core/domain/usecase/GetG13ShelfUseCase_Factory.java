/*
 * Produces GetG13ShelfUseCase objects from four injected providers: GoodsRepository,
 * MemberRepository, RamRepository and PropertyRepository. The constructor or create() captures the
 * providers, get() asks each of them for a value, and newInstance passes the four values to the
 * use case constructor. The factory's only state is its final provider fields, so one factory can
 * serve any number of get() calls.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

public final class GetG13ShelfUseCase_Factory implements Provider {
    private final Provider<GoodsRepository> goodsRepositoryProvider;

    private final Provider<MemberRepository> memberRepositoryProvider;

    private final Provider<RamRepository> ramRepositoryProvider;

    private final Provider<PropertyRepository> propertyRepositoryProvider;

    /**
     * The four providers are stored unchecked. Their order here is the same order that create(),
     * newInstance and get() follow.
     */
    public GetG13ShelfUseCase_Factory(Provider<GoodsRepository> goodsRepositoryProvider,
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<RamRepository> ramRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.goodsRepositoryProvider = goodsRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.ramRepositoryProvider = ramRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public static GetG13ShelfUseCase_Factory create(
            Provider<GoodsRepository> goodsRepositoryProvider,
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<RamRepository> ramRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetG13ShelfUseCase_Factory(goodsRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, propertyRepositoryProvider);
    }

    /**
     * Builds the use case directly from already resolved repositories. Argument order must match
     * the use case constructor: goods, member, Ram, property.
     */
    public static GetG13ShelfUseCase newInstance(GoodsRepository goodsRepository,
            MemberRepository memberRepository, RamRepository ramRepository,
            PropertyRepository propertyRepository) {
        return new GetG13ShelfUseCase(goodsRepository, memberRepository, ramRepository, propertyRepository);
    }

    @Override
    public GetG13ShelfUseCase get() {
        // Java evaluates the providers left to right on each call, so a provider that throws stops
        // the call before the later providers are asked.
        return newInstance(goodsRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), propertyRepositoryProvider.get());
    }
}
