/*
 * Builds GetG07CouponListUseCase objects for dependency injection. The factory keeps one Provider
 * for the CouponRepository and one for the Clock, and each get() asks both providers for a value
 * and passes the two values, in that order, to the use case constructor through newInstance.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import java.time.Clock;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.CouponRepository;

public final class GetG07CouponListUseCase_Factory implements Provider {
    private final Provider<CouponRepository> couponRepositoryProvider;

    private final Provider<Clock> clockProvider;

    public GetG07CouponListUseCase_Factory(Provider<CouponRepository> couponRepositoryProvider,
            Provider<Clock> clockProvider) {
        this.couponRepositoryProvider = couponRepositoryProvider;
        this.clockProvider = clockProvider;
    }

    public static GetG07CouponListUseCase_Factory create(
            Provider<CouponRepository> couponRepositoryProvider, Provider<Clock> clockProvider) {
        return new GetG07CouponListUseCase_Factory(couponRepositoryProvider, clockProvider);
    }

    public static GetG07CouponListUseCase newInstance(CouponRepository couponRepository,
            Clock clock) {
        return new GetG07CouponListUseCase(couponRepository, clock);
    }

    @Override
    public GetG07CouponListUseCase get() {
        // Both providers are asked on every call rather than in the constructor, so each get()
        // returns a new use case.
        return newInstance(couponRepositoryProvider.get(), clockProvider.get());
    }
}
