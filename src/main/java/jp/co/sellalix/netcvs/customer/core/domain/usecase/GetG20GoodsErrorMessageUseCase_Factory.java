/*
 * Supplies GetG20GoodsErrorMessageUseCase objects. The factory holds a PropertyRepository
 * provider, resolves it on each get(), and passes the repository to newInstance.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;

public final class GetG20GoodsErrorMessageUseCase_Factory implements Provider {
    private final Provider<PropertyRepository> propertyRepositoryProvider;

    public GetG20GoodsErrorMessageUseCase_Factory(
            Provider<PropertyRepository> propertyRepositoryProvider) {
        this.propertyRepositoryProvider = propertyRepositoryProvider;
    }

    public static GetG20GoodsErrorMessageUseCase_Factory create(
            Provider<PropertyRepository> propertyRepositoryProvider) {
        return new GetG20GoodsErrorMessageUseCase_Factory(propertyRepositoryProvider);
    }

    public static GetG20GoodsErrorMessageUseCase newInstance(
            PropertyRepository propertyRepository) {
        return new GetG20GoodsErrorMessageUseCase(propertyRepository);
    }

    @Override
    public GetG20GoodsErrorMessageUseCase get() {
        // The PropertyRepository is fetched anew from the provider on every call, and a new use
        // case wraps it.
        return newInstance(propertyRepositoryProvider.get());
    }
}
