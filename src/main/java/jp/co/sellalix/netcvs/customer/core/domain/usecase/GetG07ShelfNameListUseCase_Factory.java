/*
 * Supplies GetG07ShelfNameListUseCase objects by resolving a HomeRepository from the stored
 * provider on each get() and passing it to newInstance.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository;

public final class GetG07ShelfNameListUseCase_Factory implements Provider {
    private final Provider<HomeRepository> homeRepositoryProvider;

    public GetG07ShelfNameListUseCase_Factory(Provider<HomeRepository> homeRepositoryProvider) {
        this.homeRepositoryProvider = homeRepositoryProvider;
    }

    public static GetG07ShelfNameListUseCase_Factory create(
            Provider<HomeRepository> homeRepositoryProvider) {
        return new GetG07ShelfNameListUseCase_Factory(homeRepositoryProvider);
    }

    public static GetG07ShelfNameListUseCase newInstance(HomeRepository homeRepository) {
        return new GetG07ShelfNameListUseCase(homeRepository);
    }

    @Override
    public GetG07ShelfNameListUseCase get() {
        // The repository is resolved here rather than in the constructor, so no repository is
        // requested until the first get().
        return newInstance(homeRepositoryProvider.get());
    }
}
