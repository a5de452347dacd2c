/*
 * Creates GetG07FeatureShelfTypeUseCase objects on demand. Providers for HomeRepository and
 * PropertyRepository are captured at construction, and each get() resolves them and passes the
 * results to newInstance.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class GetG07FeatureShelfTypeUseCase_Factory implements Provider {
    private final Provider<HomeRepository> homeRepositoryProvider;

    private final Provider<PropertyRepository> propertyRepositoryProvider;

    public GetG07FeatureShelfTypeUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor: every call returns a new factory that wraps the given
     * providers.
     */
    public static GetG07FeatureShelfTypeUseCase_Factory create(
            Provider<HomeRepository> homeRepositoryProvider,
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetG07FeatureShelfTypeUseCase_Factory(homeRepositoryProvider, propertyRepositoryProvider);
    }

    public static GetG07FeatureShelfTypeUseCase newInstance(HomeRepository homeRepository,
            PropertyRepository propertyRepository) {
        return new GetG07FeatureShelfTypeUseCase(homeRepository, propertyRepository);
    }

    @Override
    public GetG07FeatureShelfTypeUseCase get() {
        // Both providers are queried on each call, so the factory keeps no use case of its own and
        // each result is a new GetG07FeatureShelfTypeUseCase.
        return newInstance(homeRepositoryProvider.get(), propertyRepositoryProvider.get());
    }
}
