/*
 * Supplies G01LauncherViewModel instances to the dependency graph by keeping one javax.inject
 * Provider for each constructor argument and resolving them only when asked. The constructor and
 * the static create method just store the providers, so nothing is looked up until get runs. get
 * asks every provider for its value in constructor order and passes the fourteen results to
 * newInstance, which calls the view model constructor. Providers are resolved again on every get.
 * Whether two view models share a dependency therefore depends on how each provider scopes its
 * value.
 */
package jp.co.sellalix.netcvs.customer.app;

import android.app.Application;

import okhttp3.Cache;

import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker;
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG01DeliveryAddressUseCase;
import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;

import javax.inject.Provider;

/**
 * Builds a G01LauncherViewModel from fourteen dependencies held as Provider values. Each call to get
 * produces a new view model.
 */
public final class G01LauncherViewModel_Factory implements Provider<G01LauncherViewModel> {
  /**
   * The fourteen provider fields follow the view model constructor's parameter order. get, create
   * and newInstance all pass values by position, so adding or reordering a dependency means
   * changing the fields, both parameter lists and every call site together.
   */
  private final Provider<Cache> imageCacheProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<OrderSituationRepository> orderSituationRepositoryProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<FixG01DeliveryAddressUseCase> fixG01DeliveryAddressUseCaseProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<SmcTracker> smcTrackerProvider;

  private final Provider<NetworkConst> networkConstProvider;

  /**
   * Only assigns the fourteen providers and calls none of them, so a provider that fails shows up
   * only later, when get runs.
   */
  public G01LauncherViewModel_Factory(Provider<Cache> imageCacheProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<FixG01DeliveryAddressUseCase> fixG01DeliveryAddressUseCaseProvider,
      Provider<Application> applicationProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<SmcTracker> smcTrackerProvider, Provider<NetworkConst> networkConstProvider) {
    this.imageCacheProvider = imageCacheProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.orderSituationRepositoryProvider = orderSituationRepositoryProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.fixG01DeliveryAddressUseCaseProvider = fixG01DeliveryAddressUseCaseProvider;
    this.applicationProvider = applicationProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.smcTrackerProvider = smcTrackerProvider;
    this.networkConstProvider = networkConstProvider;
  }

  @Override
  public G01LauncherViewModel get() {
    // Each provider's get is called once per call, left to right in argument order, before the
    // view model is built. If any provider throws, no view model is created and the exception
    // propagates to the caller.
    return newInstance(imageCacheProvider.get(), memberRepositoryProvider.get(), propertyRepositoryProvider.get(), deliveryRepositoryProvider.get(), orderRepositoryProvider.get(), notificationRepositoryProvider.get(), orderSituationRepositoryProvider.get(), goodsRepositoryProvider.get(), ramRepositoryProvider.get(), fixG01DeliveryAddressUseCaseProvider.get(), applicationProvider.get(), retryCheckProvider.get(), smcTrackerProvider.get(), networkConstProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on every call and caches
   * nothing, unlike the key factories, which hand out one shared instance.
   */
  public static G01LauncherViewModel_Factory create(Provider<Cache> imageCacheProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<FixG01DeliveryAddressUseCase> fixG01DeliveryAddressUseCaseProvider,
      Provider<Application> applicationProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<SmcTracker> smcTrackerProvider, Provider<NetworkConst> networkConstProvider) {
    return new G01LauncherViewModel_Factory(imageCacheProvider, memberRepositoryProvider, propertyRepositoryProvider, deliveryRepositoryProvider, orderRepositoryProvider, notificationRepositoryProvider, orderSituationRepositoryProvider, goodsRepositoryProvider, ramRepositoryProvider, fixG01DeliveryAddressUseCaseProvider, applicationProvider, retryCheckProvider, smcTrackerProvider, networkConstProvider);
  }

  /**
   * Builds the view model from already resolved values, so callers that hold the instances can
   * skip the Provider wrappers. It always constructs a new G01LauncherViewModel.
   */
  public static G01LauncherViewModel newInstance(Cache imageCache,
      MemberRepository memberRepository, PropertyRepository propertyRepository,
      DeliveryRepository deliveryRepository, OrderRepository orderRepository,
      NotificationRepository notificationRepository,
      OrderSituationRepository orderSituationRepository, GoodsRepository goodsRepository,
      RamRepository ramRepository, FixG01DeliveryAddressUseCase fixG01DeliveryAddressUseCase,
      Application application, RetryCheck retryCheck, SmcTracker smcTracker,
      NetworkConst networkConst) {
    // Arguments are positional, so this list must match G01LauncherViewModel's constructor
    // parameter order exactly. Two parameters of the same type in swapped order would still
    // compile.
    return new G01LauncherViewModel(imageCache, memberRepository, propertyRepository, deliveryRepository, orderRepository, notificationRepository, orderSituationRepository, goodsRepository, ramRepository, fixG01DeliveryAddressUseCase, application, retryCheck, smcTracker, networkConst);
  }
}
