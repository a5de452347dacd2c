/*
 * Builds G16FavoritesViewModel instances for Dagger from eight injected Providers. The
 * constructor, or the equivalent static create, only stores the providers, and nothing is resolved
 * until get(). Each get() pulls one value from every provider and passes them positionally to
 * newInstance, which calls the ViewModel constructor. Callers that already hold the eight
 * dependencies can call newInstance directly. The object keeps no state beyond the final provider
 * references, so one factory can serve any number of get() calls.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G16FavoritesViewModel_Factory implements Factory<G16FavoritesViewModel> {
  /**
   * Each provider field is assigned once in the constructor and never changed. A null passed in is
   * not caught there; it only surfaces as a NullPointerException when get() dereferences it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  public G16FavoritesViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
  }

  @Override
  public G16FavoritesViewModel get() {
    // Every call builds a new ViewModel through newInstance. The providers are read left to right
    // in constructor order. All eight parameter types differ, so a misplaced argument fails to
    // compile instead of silently swapping dependencies.
    return newInstance(savedStateHandleProvider.get(), goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get(), updateFavoriteUseCaseProvider.get(), addToCartUseCaseProvider.get());
  }

  /**
   * Static twin of the constructor: it wraps the same eight providers without resolving any of
   * them.
   */
  public static G16FavoritesViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider) {
    return new G16FavoritesViewModel_Factory(savedStateHandleProvider, goodsRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider, updateFavoriteUseCaseProvider, addToCartUseCaseProvider);
  }

  /**
   * Skips the providers and passes already resolved dependencies straight to the ViewModel
   * constructor, in the same parameter order that get() uses.
   */
  public static G16FavoritesViewModel newInstance(SavedStateHandle savedStateHandle,
      GoodsRepository goodsRepository, PropertyRepository propertyRepository,
      RamRepository ramRepository, MemberRepository memberRepository, RetryCheck retryCheck,
      UpdateFavoriteUseCase updateFavoriteUseCase, AddToCartUseCase addToCartUseCase) {
    return new G16FavoritesViewModel(savedStateHandle, goodsRepository, propertyRepository, ramRepository, memberRepository, retryCheck, updateFavoriteUseCase, addToCartUseCase);
  }
}
