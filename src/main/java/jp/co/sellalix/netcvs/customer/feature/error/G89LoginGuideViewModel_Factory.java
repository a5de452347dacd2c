/*
 * Builds G89LoginGuideViewModel instances from thirteen dependencies: eight repositories, two use
 * cases, a retry check and two trackers. The factory holds one Provider per dependency. get() asks
 * every provider for a value and hands the thirteen results, in a fixed order, to newInstance,
 * which calls the view model constructor. create builds the factory from the same providers.
 * newInstance can also be called on its own when the dependencies are already resolved.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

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
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.LoginG89WorkInProgressUseCase;

import javax.inject.Provider;

/**
 * Implements javax.inject.Provider, so any code that expects a Provider<G89LoginGuideViewModel>
 * can take this factory and pull a view model through get().
 */
public final class G89LoginGuideViewModel_Factory implements Provider<G89LoginGuideViewModel> {
  /**
   * The thirteen provider fields are final and set once in the constructor. Each is read only in
   * get(), so its value is resolved when a view model is built, not when the factory is made.
   */
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<OrderSituationRepository> orderSituationRepositoryProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<LoginG89WorkInProgressUseCase> loginG89WorkInProgressUseCaseProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<KarteTracker> karteTrackerProvider;

  private final Provider<SmcTracker> smcTrackerProvider;

  /**
   * Stores the providers as given, without null checks. A null provider is only noticed when get()
   * calls it and throws NullPointerException.
   */
  public G89LoginGuideViewModel_Factory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<LoginG89WorkInProgressUseCase> loginG89WorkInProgressUseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider, Provider<KarteTracker> karteTrackerProvider,
      Provider<SmcTracker> smcTrackerProvider) {
    // Every field is final, so each must be assigned exactly once here for the class to compile.
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.orderSituationRepositoryProvider = orderSituationRepositoryProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.loginG89WorkInProgressUseCaseProvider = loginG89WorkInProgressUseCaseProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.karteTrackerProvider = karteTrackerProvider;
    this.smcTrackerProvider = smcTrackerProvider;
  }

  /**
   * Each call resolves all thirteen providers from left to right and builds a new view model, so
   * two calls give two distinct view models. Whether those view models share repository or tracker
   * objects depends on what the providers return. If any provider throws, the providers after it
   * are not called and no view model is made.
   */
  @Override
  public G89LoginGuideViewModel get() {
    return newInstance(propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), deliveryRepositoryProvider.get(), orderRepositoryProvider.get(), notificationRepositoryProvider.get(), orderSituationRepositoryProvider.get(), goodsRepositoryProvider.get(), loginG89WorkInProgressUseCaseProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get(), retryCheckProvider.get(), karteTrackerProvider.get(), smcTrackerProvider.get());
  }

  /**
   * Static entry that only wraps the constructor. It returns a new factory on every call, unlike
   * the key factories, which hand back one shared instance.
   */
  public static G89LoginGuideViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<LoginG89WorkInProgressUseCase> loginG89WorkInProgressUseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider, Provider<KarteTracker> karteTrackerProvider,
      Provider<SmcTracker> smcTrackerProvider) {
    return new G89LoginGuideViewModel_Factory(propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, deliveryRepositoryProvider, orderRepositoryProvider, notificationRepositoryProvider, orderSituationRepositoryProvider, goodsRepositoryProvider, loginG89WorkInProgressUseCaseProvider, getCustomerSystemErrorUrlUseCaseProvider, retryCheckProvider, karteTrackerProvider, smcTrackerProvider);
  }

  /**
   * Builds the view model straight from resolved objects, bypassing the providers. get() delegates
   * here, so a change to the view model constructor's parameters needs a matching change in this
   * signature and in get().
   */
  public static G89LoginGuideViewModel newInstance(PropertyRepository propertyRepository,
      MemberRepository memberRepository, RamRepository ramRepository,
      DeliveryRepository deliveryRepository, OrderRepository orderRepository,
      NotificationRepository notificationRepository,
      OrderSituationRepository orderSituationRepository, GoodsRepository goodsRepository,
      LoginG89WorkInProgressUseCase loginG89WorkInProgressUseCase,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase, RetryCheck retryCheck,
      KarteTracker karteTracker, SmcTracker smcTracker) {
    // Arguments go in parameter order. All thirteen types differ, so a misordered argument fails
    // to compile rather than sending the wrong object.
    return new G89LoginGuideViewModel(propertyRepository, memberRepository, ramRepository, deliveryRepository, orderRepository, notificationRepository, orderSituationRepository, goodsRepository, loginG89WorkInProgressUseCase, getCustomerSystemErrorUrlUseCase, retryCheck, karteTracker, smcTracker);
  }
}
