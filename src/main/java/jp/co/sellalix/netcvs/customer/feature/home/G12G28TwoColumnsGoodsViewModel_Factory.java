/*
 * Creates G12G28TwoColumnsGoodsViewModel instances from nine providers. These include
 * GetInfiniteGoodsListUseCase, which the G11 factory lacks. The constructor and create only keep
 * the providers. get resolves each one in field order and passes the values to newInstance, which
 * builds the view model. RamRepository sits seventh here, after the three use cases, unlike its
 * fourth place in the G11 factory. Any change to the view model constructor must therefore be
 * mirrored here position by position.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetInfiniteGoodsListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase;

import javax.inject.Provider;

public final class G12G28TwoColumnsGoodsViewModel_Factory implements Provider<G12G28TwoColumnsGoodsViewModel> {
  /**
   * Holding providers defers every lookup until get, so building this factory never touches the
   * repositories or use cases.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  /**
   * This is the only dependency that sets this factory apart from the G11 one, which takes the
   * other eight types as well.
   */
  private final Provider<GetInfiniteGoodsListUseCase> getInfiniteGoodsListUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Stores each provider exactly as given, without calling it or checking it for null. A null only
   * surfaces as NullPointerException inside get.
   */
  public G12G28TwoColumnsGoodsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GetInfiniteGoodsListUseCase> getInfiniteGoodsListUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.getInfiniteGoodsListUseCaseProvider = getInfiniteGoodsListUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G12G28TwoColumnsGoodsViewModel get() {
    // Every call resolves all nine providers again, in this order: handle, goods, property,
    // infinite list, add to cart, favorite, RAM, member, retry. The nine types are distinct, so
    // the compiler rejects a swapped pair.
    return newInstance(savedStateHandleProvider.get(), goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), getInfiniteGoodsListUseCaseProvider.get(), addToCartUseCaseProvider.get(), updateFavoriteUseCaseProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  /**
   * A static alternative to the constructor. Each call builds a new, independent factory.
   */
  public static G12G28TwoColumnsGoodsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<GetInfiniteGoodsListUseCase> getInfiniteGoodsListUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G12G28TwoColumnsGoodsViewModel_Factory(savedStateHandleProvider, goodsRepositoryProvider, propertyRepositoryProvider, getInfiniteGoodsListUseCaseProvider, addToCartUseCaseProvider, updateFavoriteUseCaseProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * Useful when the nine dependencies are already in hand. It passes them straight to the view
   * model constructor, in the same order, with no checks.
   */
  public static G12G28TwoColumnsGoodsViewModel newInstance(SavedStateHandle savedStateHandle,
      GoodsRepository goodsRepository, PropertyRepository propertyRepository,
      GetInfiniteGoodsListUseCase getInfiniteGoodsListUseCase,
      AddToCartUseCase addToCartUseCase, UpdateFavoriteUseCase updateFavoriteUseCase,
      RamRepository ramRepository, MemberRepository memberRepository, RetryCheck retryCheck) {
    return new G12G28TwoColumnsGoodsViewModel(savedStateHandle, goodsRepository, propertyRepository, getInfiniteGoodsListUseCase, addToCartUseCase, updateFavoriteUseCase, ramRepository, memberRepository, retryCheck);
  }
}
