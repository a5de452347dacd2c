/*
 * Builds G13GoodsListSearchCategoryViewModel objects from eight providers. Here GetG13ShelfUseCase
 * takes the place that GoodsRepository has in the G11 and G12 factories. The constructor and
 * create only store the providers. Each get resolves them in field order, with RetryCheck sixth
 * and the two use cases last, and then calls newInstance. newInstance constructs the view model
 * directly.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG13ShelfUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase;

import javax.inject.Provider;

public final class G13GoodsListSearchCategoryViewModel_Factory implements Provider<G13GoodsListSearchCategoryViewModel> {
  /**
   * Providers are kept unresolved, so nothing is fetched until get is called.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The field name drops G13 from the type name. Go by the type, GetG13ShelfUseCase, when tracing
   * where the value comes from.
   */
  private final Provider<GetG13ShelfUseCase> getShelfUseCaseProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  private final Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  /**
   * Only copies the eight providers into fields. None is called, and a null one fails later, in
   * get, with NullPointerException.
   */
  public G13GoodsListSearchCategoryViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetG13ShelfUseCase> getShelfUseCaseProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getShelfUseCaseProvider = getShelfUseCaseProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
  }

  @Override
  public G13GoodsListSearchCategoryViewModel get() {
    // The argument order is SavedStateHandle, shelf use case, property, RAM, member, retry, add to
    // cart, favorite, and it must match newInstance. All the types differ, so a misordered
    // argument does not compile.
    return newInstance(savedStateHandleProvider.get(), getShelfUseCaseProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get(), addToCartUseCaseProvider.get(), updateFavoriteUseCaseProvider.get());
  }

  /**
   * A static form of the constructor that returns a new factory on every call.
   */
  public static G13GoodsListSearchCategoryViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetG13ShelfUseCase> getShelfUseCaseProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider) {
    return new G13GoodsListSearchCategoryViewModel_Factory(savedStateHandleProvider, getShelfUseCaseProvider, propertyRepositoryProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider, addToCartUseCaseProvider, updateFavoriteUseCaseProvider);
  }

  /**
   * Takes already-resolved dependencies and forwards them in the same order to the view model
   * constructor, with no validation here.
   */
  public static G13GoodsListSearchCategoryViewModel newInstance(
      SavedStateHandle savedStateHandle, GetG13ShelfUseCase getShelfUseCase,
      PropertyRepository propertyRepository, RamRepository ramRepository,
      MemberRepository memberRepository, RetryCheck retryCheck, AddToCartUseCase addToCartUseCase,
      UpdateFavoriteUseCase updateFavoriteUseCase) {
    return new G13GoodsListSearchCategoryViewModel(savedStateHandle, getShelfUseCase, propertyRepository, ramRepository, memberRepository, retryCheck, addToCartUseCase, updateFavoriteUseCase);
  }
}
