package jp.co.sellalix.netcvs.customer.app;

import android.app.Application;

import cache.ImageCache;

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

import sc.a_2;

/**
 * Builds a G01LauncherViewModel from fourteen dependencies held as a_2 values. Each call to get
 * produces a new view model.
 */
public final class G01LauncherViewModel_Factory implements a_2<G01LauncherViewModel> {
  private final a_2<ImageCache> imageCacheProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<DeliveryRepository> deliveryRepositoryProvider;

  private final a_2<OrderRepository> orderRepositoryProvider;

  private final a_2<NotificationRepository> notificationRepositoryProvider;

  private final a_2<OrderSituationRepository> orderSituationRepositoryProvider;

  private final a_2<GoodsRepository> goodsRepositoryProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<FixG01DeliveryAddressUseCase> fixG01DeliveryAddressUseCaseProvider;

  private final a_2<Application> applicationProvider;

  private final a_2<RetryCheck> retryCheckProvider;

  private final a_2<SmcTracker> smcTrackerProvider;

  private final a_2<NetworkConst> networkConstProvider;

  /**
   * Only stores references, so nothing is resolved here. A null argument fails with
   * NullPointerException only when get calls it.
   */
  public G01LauncherViewModel_Factory(a_2<ImageCache> imageCacheProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<DeliveryRepository> deliveryRepositoryProvider,
      a_2<OrderRepository> orderRepositoryProvider,
      a_2<NotificationRepository> notificationRepositoryProvider,
      a_2<OrderSituationRepository> orderSituationRepositoryProvider,
      a_2<GoodsRepository> goodsRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<FixG01DeliveryAddressUseCase> fixG01DeliveryAddressUseCaseProvider,
      a_2<Application> applicationProvider, a_2<RetryCheck> retryCheckProvider,
      a_2<SmcTracker> smcTrackerProvider, a_2<NetworkConst> networkConstProvider) {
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
    // Every dependency is fetched again on each call, in the same order as the newInstance
    // parameters. Reordering either side without the other passes the wrong values. Same-typed
    // slots such as the repositories would not show this as a compile error.
    return newInstance(imageCacheProvider.get(), memberRepositoryProvider.get(), propertyRepositoryProvider.get(), deliveryRepositoryProvider.get(), orderRepositoryProvider.get(), notificationRepositoryProvider.get(), orderSituationRepositoryProvider.get(), goodsRepositoryProvider.get(), ramRepositoryProvider.get(), fixG01DeliveryAddressUseCaseProvider.get(), applicationProvider.get(), retryCheckProvider.get(), smcTrackerProvider.get(), networkConstProvider.get());
  }

  /**
   * Takes the same fourteen arguments in the same order as the constructor and simply forwards
   * them. Keep all three signatures aligned when a dependency is added or removed.
   */
  public static G01LauncherViewModel_Factory create(a_2<ImageCache> imageCacheProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<DeliveryRepository> deliveryRepositoryProvider,
      a_2<OrderRepository> orderRepositoryProvider,
      a_2<NotificationRepository> notificationRepositoryProvider,
      a_2<OrderSituationRepository> orderSituationRepositoryProvider,
      a_2<GoodsRepository> goodsRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<FixG01DeliveryAddressUseCase> fixG01DeliveryAddressUseCaseProvider,
      a_2<Application> applicationProvider, a_2<RetryCheck> retryCheckProvider,
      a_2<SmcTracker> smcTrackerProvider, a_2<NetworkConst> networkConstProvider) {
    return new G01LauncherViewModel_Factory(imageCacheProvider, memberRepositoryProvider, propertyRepositoryProvider, deliveryRepositoryProvider, orderRepositoryProvider, notificationRepositoryProvider, orderSituationRepositoryProvider, goodsRepositoryProvider, ramRepositoryProvider, fixG01DeliveryAddressUseCaseProvider, applicationProvider, retryCheckProvider, smcTrackerProvider, networkConstProvider);
  }

  /**
   * Builds the view model from already resolved values, so callers that hold the instances can
   * skip the a_2 wrappers. It always constructs a new G01LauncherViewModel.
   */
  public static G01LauncherViewModel newInstance(ImageCache imageCache,
      MemberRepository memberRepository, PropertyRepository propertyRepository,
      DeliveryRepository deliveryRepository, OrderRepository orderRepository,
      NotificationRepository notificationRepository,
      OrderSituationRepository orderSituationRepository, GoodsRepository goodsRepository,
      RamRepository ramRepository, FixG01DeliveryAddressUseCase fixG01DeliveryAddressUseCase,
      Application application, RetryCheck retryCheck, SmcTracker smcTracker,
      NetworkConst networkConst) {
    return new G01LauncherViewModel(imageCache, memberRepository, propertyRepository, deliveryRepository, orderRepository, notificationRepository, orderSituationRepository, goodsRepository, ramRepository, fixG01DeliveryAddressUseCase, application, retryCheck, smcTracker, networkConst);
  }
}
