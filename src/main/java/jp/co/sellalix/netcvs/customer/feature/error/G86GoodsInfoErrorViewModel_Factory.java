/*
 * Builds G86GoodsInfoErrorViewModel instances from three providers: a property repository, a
 * member-info refresh use case and a RetryCheck. The providers are stored once, and every get
 * resolves all three again and calls newInstance. Each call therefore returns a new view model,
 * and the factory keeps no resolved objects.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase;

import javax.inject.Provider;

public final class G86GoodsInfoErrorViewModel_Factory implements Provider<G86GoodsInfoErrorViewModel> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public G86GoodsInfoErrorViewModel_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.refreshMemberInfoUseCaseProvider = refreshMemberInfoUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G86GoodsInfoErrorViewModel get() {
    // The order here, property repository, refresh use case and then the retry check, must match
    // newInstance and the view model constructor.
    return newInstance(propertyRepositoryProvider.get(), refreshMemberInfoUseCaseProvider.get(), retryCheckProvider.get());
  }

  public static G86GoodsInfoErrorViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G86GoodsInfoErrorViewModel_Factory(propertyRepositoryProvider, refreshMemberInfoUseCaseProvider, retryCheckProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, so the providers
   * are bypassed. get delegates here as well.
   */
  public static G86GoodsInfoErrorViewModel newInstance(PropertyRepository propertyRepository,
      RefreshMemberInfoUseCase refreshMemberInfoUseCase, RetryCheck retryCheck) {
    return new G86GoodsInfoErrorViewModel(propertyRepository, refreshMemberInfoUseCase, retryCheck);
  }
}
