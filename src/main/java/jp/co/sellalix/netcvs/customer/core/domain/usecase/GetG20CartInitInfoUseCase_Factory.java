/*
 * Builds GetG20CartInitInfoUseCase objects from six injected providers: five repositories (cart,
 * goods, member, Ram, property) and a RetryCheck. The constructor or create() only stores the
 * providers. get() resolves all six in a fixed order and passes them to newInstance, which calls
 * the use case constructor. Apart from the final provider fields, nothing is kept between calls,
 * so every get() produces an independent use case.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CartRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

public final class GetG20CartInitInfoUseCase_Factory implements Provider {
    private final Provider<CartRepository> cartRepositoryProvider;

    private final Provider<GoodsRepository> goodsRepositoryProvider;

    private final Provider<MemberRepository> memberRepositoryProvider;

    private final Provider<RamRepository> ramRepositoryProvider;

    private final Provider<PropertyRepository> propertyRepositoryProvider;

    /**
     * RetryCheck is the only dependency that is not a repository, but it is injected the same way
     * as the other five.
     */
    private final Provider<RetryCheck> retryCheckProvider;

    /**
     * No provider is resolved at construction; each one is only stored, so building the factory
     * does no repository work.
     */
    public GetG20CartInitInfoUseCase_Factory(Provider<CartRepository> cartRepositoryProvider,
            Provider<GoodsRepository> goodsRepositoryProvider,
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<RamRepository> ramRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider,
            Provider<RetryCheck> retryCheckProvider) {
        this.cartRepositoryProvider = cartRepositoryProvider;
        this.goodsRepositoryProvider = goodsRepositoryProvider;
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.ramRepositoryProvider = ramRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
        this.retryCheckProvider = retryCheckProvider;
    }

    /**
     * Static counterpart of the constructor with the same parameter order. Every call returns a
     * new factory.
     */
    public static GetG20CartInitInfoUseCase_Factory create(
            Provider<CartRepository> cartRepositoryProvider,
            Provider<GoodsRepository> goodsRepositoryProvider,
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<RamRepository> ramRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider,
            Provider<RetryCheck> retryCheckProvider) {
        return new GetG20CartInitInfoUseCase_Factory(cartRepositoryProvider, goodsRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, propertyRepositoryProvider, retryCheckProvider);
    }

    /**
     * Builds the use case from resolved values. The six arguments go in the order cart, goods,
     * member, Ram, property, RetryCheck, matching the use case constructor.
     */
    public static GetG20CartInitInfoUseCase newInstance(CartRepository cartRepository,
            GoodsRepository goodsRepository, MemberRepository memberRepository,
            RamRepository ramRepository, PropertyRepository propertyRepository,
            RetryCheck retryCheck) {
        return new GetG20CartInitInfoUseCase(cartRepository, goodsRepository, memberRepository, ramRepository, propertyRepository, retryCheck);
    }

    @Override
    public GetG20CartInitInfoUseCase get() {
        // All six providers are asked left to right on each call, and the result is a new
        // GetG20CartInitInfoUseCase. If any provider throws, the exception propagates and no use
        // case is built.
        return newInstance(cartRepositoryProvider.get(), goodsRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), propertyRepositoryProvider.get(), retryCheckProvider.get());
    }
}
