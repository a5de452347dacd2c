/*
 * Supplies GetG21CheckBoxSettingUseCase objects. A stored PropertyRepository provider is resolved
 * on each get(), and the result is handed to newInstance for construction.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class GetG21CheckBoxSettingUseCase_Factory implements Provider {
    private final Provider<PropertyRepository> propertyRepositoryProvider;

    public GetG21CheckBoxSettingUseCase_Factory(
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public static GetG21CheckBoxSettingUseCase_Factory create(
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetG21CheckBoxSettingUseCase_Factory(propertyRepositoryProvider);
    }

    public static GetG21CheckBoxSettingUseCase newInstance(
            PropertyRepository propertyRepository) {
        // Bypasses the provider when a PropertyRepository is already at hand; this is the same
        // constructor call that get() makes.
        return new GetG21CheckBoxSettingUseCase(propertyRepository);
    }

    @Override
    public GetG21CheckBoxSettingUseCase get() {
        return newInstance(propertyRepositoryProvider.get());
    }
}
