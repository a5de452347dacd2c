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

import sc.a_2;

/**
 * Builds G18GoodsDetailViewModel from nine providers. Every get() call yields a new view model.
 */
public final class G18GoodsDetailViewModel_Factory implements a_2 {
  /**
   * Holding providers defers each lookup until get() runs, so building the factory resolves
   * nothing.
   */
  private final a_2<SavedStateHandle> savedStateHandleProvider;

  private final a_2<GoodsRepository> goodsRepositoryProvider;

  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<RetryCheck> retryCheckProvider;

  private final a_2<AddToCartUseCase> addToCartUseCaseProvider;

  private final a_2<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  public G18GoodsDetailViewModel_Factory(a_2<SavedStateHandle> savedStateHandleProvider,
      a_2<GoodsRepository> goodsRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<RetryCheck> retryCheckProvider,
      a_2<AddToCartUseCase> addToCartUseCaseProvider,
      a_2<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider) {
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
    // The order must match this constructor, which differs from G16's. Here the member repository
    // and the goods-row use case come before the ram repository, and add-to-cart precedes
    // update-favorite. All nine types are distinct, so a slip fails to compile.
    return newInstance(savedStateHandleProvider.get(), goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), getGoodsListForGoodsRowUseCaseProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get(), addToCartUseCaseProvider.get(), updateFavoriteUseCaseProvider.get());
  }

  /**
   * Same as the constructor. Each call makes a separate factory.
   */
  public static G18GoodsDetailViewModel_Factory create(
      a_2<SavedStateHandle> savedStateHandleProvider,
      a_2<GoodsRepository> goodsRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<RetryCheck> retryCheckProvider,
      a_2<AddToCartUseCase> addToCartUseCaseProvider,
      a_2<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider) {
    return new G18GoodsDetailViewModel_Factory(savedStateHandleProvider, goodsRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, getGoodsListForGoodsRowUseCaseProvider, ramRepositoryProvider, retryCheckProvider, addToCartUseCaseProvider, updateFavoriteUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready values without providers. get() delegates here, so
   * both routes stay identical.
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
