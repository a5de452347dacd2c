/*
 * Supplies GetG41ZoomLevelUseCase objects. A PropertyRepository provider is stored, resolved on
 * each get(), and passed to newInstance.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class GetG41ZoomLevelUseCase_Factory implements Provider {
    private final Provider<PropertyRepository> propertyRepositoryProvider;

    public GetG41ZoomLevelUseCase_Factory(
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public static GetG41ZoomLevelUseCase_Factory create(
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetG41ZoomLevelUseCase_Factory(propertyRepositoryProvider);
    }

    public static GetG41ZoomLevelUseCase newInstance(PropertyRepository propertyRepository) {
        return new GetG41ZoomLevelUseCase(propertyRepository);
    }

    @Override
    public GetG41ZoomLevelUseCase get() {
        // Each call resolves the provider again and returns a new use case.
        return newInstance(propertyRepositoryProvider.get());
    }
}
