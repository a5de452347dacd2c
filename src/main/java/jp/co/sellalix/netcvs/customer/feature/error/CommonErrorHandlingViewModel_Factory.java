/*
 * Builds CommonErrorHandlingViewModel instances from nine dependency providers. The constructor,
 * or the static create that forwards to it, stores the providers. Each call to get resolves every
 * provider once, in a fixed order, and hands the results to newInstance, which calls the view
 * model constructor. Nothing is cached here, so every get yields a new view model. Whether the
 * repositories and use cases are shared between those view models depends only on how the supplied
 * providers behave. The class holds no state beyond the nine provider references.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.FixDeliveryAddressUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;

import javax.inject.Provider;

public final class CommonErrorHandlingViewModel_Factory implements Provider<CommonErrorHandlingViewModel> {
  /**
   * Every provider field is final and set once in the constructor. Instead of keeping the resolved
   * object, get calls the provider again on each invocation, so a provider that builds new objects
   * gives each view model fresh dependencies.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<OrderSituationRepository> orderSituationRepositoryProvider;

  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<FixDeliveryAddressUseCase> fixDeliveryAddressUseCaseProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * The parameters come in the same order as the view model constructor's parameters, and get and
   * newInstance rely on that order. Adding or removing a dependency therefore means changing the
   * constructor, create, get and newInstance together.
   */
  public CommonErrorHandlingViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<FixDeliveryAddressUseCase> fixDeliveryAddressUseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.orderSituationRepositoryProvider = orderSituationRepositoryProvider;
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.fixDeliveryAddressUseCaseProvider = fixDeliveryAddressUseCaseProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  @Override
  public CommonErrorHandlingViewModel get() {
    // Providers are resolved left to right, from the member repository to the system error URL use
    // case. If any provider throws, no view model is built and the exception leaves get unchanged.
    return newInstance(memberRepositoryProvider.get(), propertyRepositoryProvider.get(), deliveryRepositoryProvider.get(), orderRepositoryProvider.get(), notificationRepositoryProvider.get(), orderSituationRepositoryProvider.get(), goodsRepositoryProvider.get(), fixDeliveryAddressUseCaseProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  /**
   * Static entry point with the same parameter list as the constructor, forwarding straight to it,
   * so a factory can be obtained without naming the constructor.
   */
  public static CommonErrorHandlingViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<FixDeliveryAddressUseCase> fixDeliveryAddressUseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new CommonErrorHandlingViewModel_Factory(memberRepositoryProvider, propertyRepositoryProvider, deliveryRepositoryProvider, orderRepositoryProvider, notificationRepositoryProvider, orderSituationRepositoryProvider, goodsRepositoryProvider, fixDeliveryAddressUseCaseProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  /**
   * Builds the view model directly from dependencies that are already resolved, bypassing the
   * providers. get also goes through here, so both paths construct instances the same way.
   */
  public static CommonErrorHandlingViewModel newInstance(MemberRepository memberRepository,
      PropertyRepository propertyRepository, DeliveryRepository deliveryRepository,
      OrderRepository orderRepository, NotificationRepository notificationRepository,
      OrderSituationRepository orderSituationRepository, GoodsRepository goodsRepository,
      FixDeliveryAddressUseCase fixDeliveryAddressUseCase,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new CommonErrorHandlingViewModel(memberRepository, propertyRepository, deliveryRepository, orderRepository, notificationRepository, orderSituationRepository, goodsRepository, fixDeliveryAddressUseCase, getCustomerSystemErrorUrlUseCase);
  }
}
