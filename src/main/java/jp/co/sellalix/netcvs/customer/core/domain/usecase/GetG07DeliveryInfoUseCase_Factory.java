/*
 * Supplies GetG07DeliveryInfoUseCase objects through the javax.inject Provider contract. Each
 * get() pulls a HomeRepository from the stored provider and hands it to newInstance.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository;

public final class GetG07DeliveryInfoUseCase_Factory implements Provider {
    private final Provider<HomeRepository> homeRepositoryProvider;

    public GetG07DeliveryInfoUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
    }

    public static GetG07DeliveryInfoUseCase_Factory create(
            Provider<HomeRepository> homeRepositoryProvider) {
        return new GetG07DeliveryInfoUseCase_Factory(homeRepositoryProvider);
    }

    /**
     * Static path that skips the provider, for callers that already hold a HomeRepository.
     */
    public static GetG07DeliveryInfoUseCase newInstance(HomeRepository homeRepository) {
        return new GetG07DeliveryInfoUseCase(homeRepository);
    }

    @Override
    public GetG07DeliveryInfoUseCase get() {
        // A new use case is built on every call.
        return newInstance(homeRepositoryProvider.get());
    }
}
