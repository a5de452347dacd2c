/*
 * Supplies GetPaymentTextUseCase objects. A PropertyRepository provider is stored, resolved on
 * each get(), and passed to newInstance for construction.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class GetPaymentTextUseCase_Factory implements Provider {
    private final Provider<PropertyRepository> propertyRepositoryProvider;

    public GetPaymentTextUseCase_Factory(
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public static GetPaymentTextUseCase_Factory create(
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetPaymentTextUseCase_Factory(propertyRepositoryProvider);
    }

    public static GetPaymentTextUseCase newInstance(PropertyRepository propertyRepository) {
        return new GetPaymentTextUseCase(propertyRepository);
    }

    @Override
    public GetPaymentTextUseCase get() {
        // The repository is looked up from the provider at every call, and a new use case wraps
        // it.
        return newInstance(propertyRepositoryProvider.get());
    }
}
