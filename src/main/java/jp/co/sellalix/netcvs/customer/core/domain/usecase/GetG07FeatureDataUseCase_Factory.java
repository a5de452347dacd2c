/*
 * Creates GetG07FeatureDataUseCase objects on demand. The constructor or create() stores providers
 * for HomeRepository and PropertyRepository, and get() resolves both and forwards them to
 * newInstance, which calls the use case constructor.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class GetG07FeatureDataUseCase_Factory implements Provider {
    private final Provider<HomeRepository> homeRepositoryProvider;

    private final Provider<PropertyRepository> propertyRepositoryProvider;

    /**
     * Providers are stored as given with no null check, so a null provider fails with a
     * NullPointerException only when get() runs, not here.
     */
    public GetG07FeatureDataUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public static GetG07FeatureDataUseCase_Factory create(
            Provider<HomeRepository> homeRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetG07FeatureDataUseCase_Factory(homeRepositoryProvider, propertyRepositoryProvider);
    }

    public static GetG07FeatureDataUseCase newInstance(HomeRepository homeRepository,
            PropertyRepository propertyRepository) {
        return new GetG07FeatureDataUseCase(homeRepository, propertyRepository);
    }

    @Override
    public GetG07FeatureDataUseCase get() {
        // The home repository is resolved before the property repository, which matches the
        // parameter order of the use case constructor.
        return newInstance(homeRepositoryProvider.get(), propertyRepositoryProvider.get());
    }
}
