/*
 * Produces GetG21OrderCustomerInfoUseCase objects from providers for MemberRepository,
 * RamRepository, OrderRepository and RetryCheck. The providers are stored at construction, get()
 * resolves each of them, and newInstance passes the four values to the use case constructor. No
 * other state is held, so one factory can be reused for any number of get() calls.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

public final class GetG21OrderCustomerInfoUseCase_Factory implements Provider {
    private final Provider<MemberRepository> memberRepositoryProvider;

    private final Provider<RamRepository> ramRepositoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    /**
     * RetryCheck is injected alongside the three repositories and is resolved in the same way.
     */
    private final Provider<RetryCheck> retryCheckProvider;

    public GetG21OrderCustomerInfoUseCase_Factory(
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<RamRepository> ramRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<RetryCheck> retryCheckProvider) {
        this.memberRepositoryProvider = memberRepositoryProvider;
        this.ramRepositoryProvider = ramRepositoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.retryCheckProvider = retryCheckProvider;
    }

    public static GetG21OrderCustomerInfoUseCase_Factory create(
            Provider<MemberRepository> memberRepositoryProvider,
            Provider<RamRepository> ramRepositoryProvider,
            Provider<OrderRepository> orderRepositoryProvider,
            Provider<RetryCheck> retryCheckProvider) {
        return new GetG21OrderCustomerInfoUseCase_Factory(memberRepositoryProvider, ramRepositoryProvider, orderRepositoryProvider, retryCheckProvider);
    }

    /**
     * Builds the use case directly from ready values. Argument order must stay member, Ram, order,
     * RetryCheck to match the use case constructor.
     */
    public static GetG21OrderCustomerInfoUseCase newInstance(
            MemberRepository memberRepository, RamRepository ramRepository,
            OrderRepository orderRepository, RetryCheck retryCheck) {
        return new GetG21OrderCustomerInfoUseCase(memberRepository, ramRepository, orderRepository, retryCheck);
    }

    @Override
    public GetG21OrderCustomerInfoUseCase get() {
        // Providers are evaluated left to right each call; an exception from any of them
        // propagates before the use case is constructed.
        return newInstance(memberRepositoryProvider.get(), ramRepositoryProvider.get(), orderRepositoryProvider.get(), retryCheckProvider.get());
    }
}
