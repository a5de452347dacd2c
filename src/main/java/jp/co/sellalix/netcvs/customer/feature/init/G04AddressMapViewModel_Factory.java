/*
 * Builds G04AddressMapViewModel instances from fifteen injected providers: a SavedStateHandle, a
 * FeatureInitConst, nine repositories, a FixG04DeliveryAddressUseCase, a RetryCheck and two
 * trackers. The constructor and create only capture the providers. get resolves all of them at
 * call time and forwards the values to newInstance, which invokes the view model constructor.
 * Because resolution happens in get, each view model receives whatever its providers return at
 * that moment rather than values fixed when the factory was made.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker;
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
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixG04DeliveryAddressUseCase;

import javax.inject.Provider;

public final class G04AddressMapViewModel_Factory implements Provider<G04AddressMapViewModel> {
  /**
   * The only AndroidX dependency. Like the others, it is read from its provider on each get rather
   * than held as a value, so state that the provider returns per call reaches each new view model.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Comes from this feature's own package, unlike the core domain and analytics types around it,
   * but it is resolved the same way in get.
   */
  private final Provider<FeatureInitConst> featureInitConstProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<OrderSituationRepository> orderSituationRepositoryProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  /**
   * The single use case among the dependencies. It sits between GoodsRepository and RetryCheck in
   * every parameter list of this class, and that position must stay the same across the
   * constructor, create, get and newInstance.
   */
  private final Provider<FixG04DeliveryAddressUseCase> fixG04DeliveryAddressUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * The two analytics trackers close every parameter list, so their providers are the last ones
   * resolved in get.
   */
  private final Provider<KarteTracker> karteTrackerProvider;

  private final Provider<SmcTracker> smcTrackerProvider;

  /**
   * Assigns each provider to its field one by one. Adding a dependency means adding the field,
   * this parameter, this assignment, the create parameter, the get argument and the newInstance
   * parameter together.
   */
  public G04AddressMapViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeatureInitConst> featureInitConstProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<FixG04DeliveryAddressUseCase> fixG04DeliveryAddressUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider, Provider<KarteTracker> karteTrackerProvider,
      Provider<SmcTracker> smcTrackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.featureInitConstProvider = featureInitConstProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.orderSituationRepositoryProvider = orderSituationRepositoryProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.fixG04DeliveryAddressUseCaseProvider = fixG04DeliveryAddressUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.karteTrackerProvider = karteTrackerProvider;
    this.smcTrackerProvider = smcTrackerProvider;
  }

  @Override
  public G04AddressMapViewModel get() {
    // Calls the fifteen providers left to right, as Java evaluates arguments, starting with
    // savedStateHandleProvider and ending with smcTrackerProvider. If any call throws, the
    // providers after it are never asked and no view model is created.
    return newInstance(savedStateHandleProvider.get(), featureInitConstProvider.get(), propertyRepositoryProvider.get(), storeRepositoryProvider.get(), memberRepositoryProvider.get(), deliveryRepositoryProvider.get(), ramRepositoryProvider.get(), orderRepositoryProvider.get(), notificationRepositoryProvider.get(), orderSituationRepositoryProvider.get(), goodsRepositoryProvider.get(), fixG04DeliveryAddressUseCaseProvider.get(), retryCheckProvider.get(), karteTrackerProvider.get(), smcTrackerProvider.get());
  }

  /**
   * Same as calling the constructor; it adds no validation or caching, so null providers pass
   * through here and only fail later in get.
   */
  public static G04AddressMapViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FeatureInitConst> featureInitConstProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<FixG04DeliveryAddressUseCase> fixG04DeliveryAddressUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider, Provider<KarteTracker> karteTrackerProvider,
      Provider<SmcTracker> smcTrackerProvider) {
    return new G04AddressMapViewModel_Factory(savedStateHandleProvider, featureInitConstProvider, propertyRepositoryProvider, storeRepositoryProvider, memberRepositoryProvider, deliveryRepositoryProvider, ramRepositoryProvider, orderRepositoryProvider, notificationRepositoryProvider, orderSituationRepositoryProvider, goodsRepositoryProvider, fixG04DeliveryAddressUseCaseProvider, retryCheckProvider, karteTrackerProvider, smcTrackerProvider);
  }

  /**
   * A direct construction path that skips providers, for when all fifteen values are already at
   * hand. Its parameter order matches get and the G04AddressMapViewModel constructor exactly.
   */
  public static G04AddressMapViewModel newInstance(SavedStateHandle savedStateHandle,
      FeatureInitConst featureInitConst, PropertyRepository propertyRepository,
      StoreRepository storeRepository, MemberRepository memberRepository,
      DeliveryRepository deliveryRepository, RamRepository ramRepository,
      OrderRepository orderRepository, NotificationRepository notificationRepository,
      OrderSituationRepository orderSituationRepository, GoodsRepository goodsRepository,
      FixG04DeliveryAddressUseCase fixG04DeliveryAddressUseCase, RetryCheck retryCheck,
      KarteTracker karteTracker, SmcTracker smcTracker) {
    return new G04AddressMapViewModel(savedStateHandle, featureInitConst, propertyRepository, storeRepository, memberRepository, deliveryRepository, ramRepository, orderRepository, notificationRepository, orderSituationRepository, goodsRepository, fixG04DeliveryAddressUseCase, retryCheck, karteTracker, smcTracker);
  }
}
