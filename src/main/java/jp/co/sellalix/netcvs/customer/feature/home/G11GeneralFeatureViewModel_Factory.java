/*
 * Builds G11GeneralFeatureViewModel objects from eight injected providers. The constructor, or the
 * static create, only stores the providers. Each get call asks every provider for a value, in
 * field order, and passes the results to newInstance, which calls the view model constructor
 * directly. Because get reads the providers anew each time, whether two view models share a
 * dependency depends on each provider, not on this factory.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase;

import javax.inject.Provider;

public final class G11GeneralFeatureViewModel_Factory implements Provider<G11GeneralFeatureViewModel> {
  /**
   * Providers are stored rather than values, so no dependency is resolved until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * No provider is called and nothing is checked here; a null provider is accepted and only fails
   * with NullPointerException when get dereferences it.
   */
  public G11GeneralFeatureViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G11GeneralFeatureViewModel get() {
    // The argument order must match newInstance, from SavedStateHandle first to RetryCheck last.
    // All eight types differ, so a misordered argument fails to compile instead of passing a wrong
    // value.
    return newInstance(savedStateHandleProvider.get(), goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), addToCartUseCaseProvider.get(), updateFavoriteUseCaseProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  /**
   * Does the same as the constructor, as a static method. Every call returns a new factory holding
   * the given providers.
   */
  public static G11GeneralFeatureViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G11GeneralFeatureViewModel_Factory(savedStateHandleProvider, goodsRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, addToCartUseCaseProvider, updateFavoriteUseCaseProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * Skips the providers and forwards the eight values unchanged to the view model constructor.
   * This method does no null checks of its own.
   */
  public static G11GeneralFeatureViewModel newInstance(SavedStateHandle savedStateHandle,
      GoodsRepository goodsRepository, PropertyRepository propertyRepository,
      RamRepository ramRepository, AddToCartUseCase addToCartUseCase,
      UpdateFavoriteUseCase updateFavoriteUseCase, MemberRepository memberRepository,
      RetryCheck retryCheck) {
    return new G11GeneralFeatureViewModel(savedStateHandle, goodsRepository, propertyRepository, ramRepository, addToCartUseCase, updateFavoriteUseCase, memberRepository, retryCheck);
  }
}
