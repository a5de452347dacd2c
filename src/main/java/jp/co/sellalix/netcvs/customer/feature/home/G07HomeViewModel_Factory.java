/*
 * Holds eighteen javax.inject providers, one for each constructor argument of G07HomeViewModel,
 * and turns them into a new view model when asked. The constructor and the static create method
 * only store the providers. Nothing is resolved until get runs, which asks every provider once, in
 * a fixed order, and passes the results to newInstance. newInstance is the one place that calls
 * the G07HomeViewModel constructor, so it can also be called directly with dependencies that are
 * already built. The factory keeps no state beyond its final provider fields, so one instance can
 * serve any number of get calls.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.HomeRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.AddToCartUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07CouponListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07DeliveryInfoUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureDataUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07FeatureShelfTypeUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07PopularCategoryUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetG07ShelfNameListUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetGoodsListForGoodsRowUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.UpdateFavoriteUseCase;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, but get is declared to return G07HomeViewModel, so code
 * holding this class sees the specific type.
 */
public final class G07HomeViewModel_Factory implements Provider {
  /**
   * Each field below holds the provider for one constructor argument of G07HomeViewModel and is
   * read only inside get. The field order matches the argument order used by the constructor,
   * create, get and newInstance.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * The nine use-case providers from here down are treated exactly like the repository providers
   * above: they are stored at construction and resolved only inside get.
   */
  private final Provider<GetG07ShelfNameListUseCase> getG07ShelfNameListUseCaseProvider;

  private final Provider<GetG07DeliveryInfoUseCase> getG07DeliveryInfoUseCaseProvider;

  private final Provider<GetG07PopularCategoryUseCase> getG07PopularCategoryUseCaseProvider;

  private final Provider<GetG07CouponListUseCase> getG07CouponListUseCaseProvider;

  private final Provider<GetG07FeatureDataUseCase> getG07FeatureDataUseCaseProvider;

  private final Provider<GetG07FeatureShelfTypeUseCase> getG07FeatureShelfTypeUseCaseProvider;

  private final Provider<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider;

  private final Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider;

  private final Provider<AddToCartUseCase> addToCartUseCaseProvider;

  /**
   * RetryCheck comes last in every parameter list here. Adding a dependency means adding a field,
   * a constructor parameter, a create parameter, a get argument and a newInstance parameter, each
   * in the same position.
   */
  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Stores the providers without calling any of them, so building the factory has no side effects
   * and needs no dependency to be ready yet. A null provider is not rejected here; it only fails
   * with a NullPointerException when get calls it.
   */
  public G07HomeViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetG07ShelfNameListUseCase> getG07ShelfNameListUseCaseProvider,
      Provider<GetG07DeliveryInfoUseCase> getG07DeliveryInfoUseCaseProvider,
      Provider<GetG07PopularCategoryUseCase> getG07PopularCategoryUseCaseProvider,
      Provider<GetG07CouponListUseCase> getG07CouponListUseCaseProvider,
      Provider<GetG07FeatureDataUseCase> getG07FeatureDataUseCaseProvider,
      Provider<GetG07FeatureShelfTypeUseCase> getG07FeatureShelfTypeUseCaseProvider,
      Provider<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getG07ShelfNameListUseCaseProvider = getG07ShelfNameListUseCaseProvider;
    this.getG07DeliveryInfoUseCaseProvider = getG07DeliveryInfoUseCaseProvider;
    this.getG07PopularCategoryUseCaseProvider = getG07PopularCategoryUseCaseProvider;
    this.getG07CouponListUseCaseProvider = getG07CouponListUseCaseProvider;
    this.getG07FeatureDataUseCaseProvider = getG07FeatureDataUseCaseProvider;
    this.getG07FeatureShelfTypeUseCaseProvider = getG07FeatureShelfTypeUseCaseProvider;
    this.getGoodsListForGoodsRowUseCaseProvider = getGoodsListForGoodsRowUseCaseProvider;
    this.updateFavoriteUseCaseProvider = updateFavoriteUseCaseProvider;
    this.addToCartUseCaseProvider = addToCartUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  /**
   * Resolves every dependency and builds a new G07HomeViewModel on each call. Java evaluates the
   * arguments left to right, so savedStateHandleProvider is asked first and retryCheckProvider
   * last. If the fifth provider throws, the first four results are dropped, the remaining thirteen
   * providers are never asked, and no view model is made. Whether two view models share a
   * repository depends on what each provider returns, not on this method.
   */
  @Override
  public G07HomeViewModel get() {
    return newInstance(savedStateHandleProvider.get(), goodsRepositoryProvider.get(), homeRepositoryProvider.get(), memberRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), deliveryRepositoryProvider.get(), orderRepositoryProvider.get(), getG07ShelfNameListUseCaseProvider.get(), getG07DeliveryInfoUseCaseProvider.get(), getG07PopularCategoryUseCaseProvider.get(), getG07CouponListUseCaseProvider.get(), getG07FeatureDataUseCaseProvider.get(), getG07FeatureShelfTypeUseCaseProvider.get(), getGoodsListForGoodsRowUseCaseProvider.get(), updateFavoriteUseCaseProvider.get(), addToCartUseCaseProvider.get(), retryCheckProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eighteen providers in the same order.
   * It adds no checks and no caching, so each call returns a separate factory.
   */
  public static G07HomeViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetG07ShelfNameListUseCase> getG07ShelfNameListUseCaseProvider,
      Provider<GetG07DeliveryInfoUseCase> getG07DeliveryInfoUseCaseProvider,
      Provider<GetG07PopularCategoryUseCase> getG07PopularCategoryUseCaseProvider,
      Provider<GetG07CouponListUseCase> getG07CouponListUseCaseProvider,
      Provider<GetG07FeatureDataUseCase> getG07FeatureDataUseCaseProvider,
      Provider<GetG07FeatureShelfTypeUseCase> getG07FeatureShelfTypeUseCaseProvider,
      Provider<GetGoodsListForGoodsRowUseCase> getGoodsListForGoodsRowUseCaseProvider,
      Provider<UpdateFavoriteUseCase> updateFavoriteUseCaseProvider,
      Provider<AddToCartUseCase> addToCartUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G07HomeViewModel_Factory(savedStateHandleProvider, goodsRepositoryProvider, homeRepositoryProvider, memberRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, deliveryRepositoryProvider, orderRepositoryProvider, getG07ShelfNameListUseCaseProvider, getG07DeliveryInfoUseCaseProvider, getG07PopularCategoryUseCaseProvider, getG07CouponListUseCaseProvider, getG07FeatureDataUseCaseProvider, getG07FeatureShelfTypeUseCaseProvider, getGoodsListForGoodsRowUseCaseProvider, updateFavoriteUseCaseProvider, addToCartUseCaseProvider, retryCheckProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, with no providers involved.
   * get goes through here, so any change to the G07HomeViewModel constructor must be matched in
   * this parameter list and in the call inside get.
   */
  public static G07HomeViewModel newInstance(SavedStateHandle savedStateHandle,
      GoodsRepository goodsRepository, HomeRepository homeRepository,
      MemberRepository memberRepository, PropertyRepository propertyRepository,
      RamRepository ramRepository, DeliveryRepository deliveryRepository,
      OrderRepository orderRepository, GetG07ShelfNameListUseCase getG07ShelfNameListUseCase,
      GetG07DeliveryInfoUseCase getG07DeliveryInfoUseCase,
      GetG07PopularCategoryUseCase getG07PopularCategoryUseCase,
      GetG07CouponListUseCase getG07CouponListUseCase,
      GetG07FeatureDataUseCase getG07FeatureDataUseCase,
      GetG07FeatureShelfTypeUseCase getG07FeatureShelfTypeUseCase,
      GetGoodsListForGoodsRowUseCase getGoodsListForGoodsRowUseCase,
      UpdateFavoriteUseCase updateFavoriteUseCase, AddToCartUseCase addToCartUseCase,
      RetryCheck retryCheck) {
    // Passes every argument through unchanged and in position, with no null checks, so a null
    // reaches the view model constructor as is.
    return new G07HomeViewModel(savedStateHandle, goodsRepository, homeRepository, memberRepository, propertyRepository, ramRepository, deliveryRepository, orderRepository, getG07ShelfNameListUseCase, getG07DeliveryInfoUseCase, getG07PopularCategoryUseCase, getG07CouponListUseCase, getG07FeatureDataUseCase, getG07FeatureShelfTypeUseCase, getGoodsListForGoodsRowUseCase, updateFavoriteUseCase, addToCartUseCase, retryCheck);
  }
}
