/*
 * Builds G18GoodsDetailViewModel for Dagger from nine Providers: the saved-state handle, four
 * repositories, the goods-row, add-to-cart and favorite use cases, and the retry check.
 * Construction, whether through the constructor or create, only stores these providers. Each get()
 * resolves all nine in constructor order and passes them to newInstance, which returns a new
 * ViewModel. newInstance on its own suits callers that already hold resolved dependencies.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetGoodsListForGoodsRowUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G18GoodsDetailViewModel_Factory implements Factory<G18GoodsDetailViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  /**
   * The goods-row use case is the only dependency here that the favorites factory in this package
   * does not also take.
   */
  private final Provider<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  /**
   * Parameter order differs from the favorites factory: member comes before the RAM repository,
   * and add-to-cart comes before update-favorite. Code copied between the two factories must be
   * reordered.
   */
  public G18GoodsDetailViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.getGoodsListForGoodsRowUseCaseProvider = getGoodsListForGoodsRowUseCaseProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
  }

  @Override
  public G18GoodsDetailViewModel get() {
    // All nine parameter types are distinct, so the compiler rejects any misplaced argument. The
    // providers are read left to right on every call, and nothing is cached between calls.
    return newInstance(savedStateHandleProvider.get(), goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), getGoodsListForGoodsRowUseCaseProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get(), addToCartUseCaseProvider.get(), updateFavoriteUseCaseProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same nine providers; no provider is resolved
   * here.
   */
  public static G18GoodsDetailViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider) {
    return new G18GoodsDetailViewModel_Factory(savedStateHandleProvider, goodsRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, getGoodsListForGoodsRowUseCaseProvider, ramRepositoryProvider, retryCheckProvider, addToCartUseCaseProvider, updateFavoriteUseCaseProvider);
  }

  /**
   * Takes resolved values in the order get() passes them and constructs the ViewModel directly.
   */
  public static G18GoodsDetailViewModel newInstance(SavedStateHandle savedStateHandle,
      GoodsRepository goodsRepository, PropertyRepository propertyRepository,
      MemberRepository memberRepository,
      GetGoodsListForGoodsRowUseCase getGoodsListForGoodsRowUseCase,
      RamRepository ramRepository, RetryCheck retryCheck, AddToCartUseCase addToCartUseCase,
      UpdateFavoriteUseCase updateFavoriteUseCase) {
    return new G18GoodsDetailViewModel(savedStateHandle, goodsRepository, propertyRepository, memberRepository, getGoodsListForGoodsRowUseCase, ramRepository, retryCheck, addToCartUseCase, updateFavoriteUseCase);
  }
}
