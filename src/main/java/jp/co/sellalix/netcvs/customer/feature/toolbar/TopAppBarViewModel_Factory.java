/*
 * Supplies TopAppBarViewModel instances to Dagger from eight providers: the goods, property,
 * member, delivery and notification repositories, GetTopBarDeliveryInfoUseCase, RamRepository and
 * RetryCheck. Here get is declared before create and newInstance, but the flow is the same. The
 * constructor stores the providers, get resolves them, and newInstance calls the view model
 * constructor. Each get builds a new view model.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetTopBarDeliveryInfoUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopAppBarViewModel_Factory implements Factory<TopAppBarViewModel> {
  /**
   * All eight provider fields are final and set once in the constructor. None is resolved until
   * get runs.
   */
  private final Provider<GoodsRepository> goodsRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<GetTopBarDeliveryInfoUseCase> getTopBarDeliveryInfoUseCaseProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Accepts providers without null checks, so a null provider is noticed only when get
   * dereferences it.
   */
  public TopAppBarViewModel_Factory(Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<GetTopBarDeliveryInfoUseCase> getTopBarDeliveryInfoUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    this.goodsRepositoryProvider = goodsRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.getTopBarDeliveryInfoUseCaseProvider = getTopBarDeliveryInfoUseCaseProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public TopAppBarViewModel get() {
    // Resolution order follows the constructor: goods, property, member, delivery, notification,
    // the use case, RamRepository, then RetryCheck. If any provider throws, the providers after it
    // are not called and no view model is built.
    return newInstance(goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), deliveryRepositoryProvider.get(), notificationRepositoryProvider.get(), getTopBarDeliveryInfoUseCaseProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  /**
   * Same as calling the constructor with the eight providers in the same order. It adds no caching
   * or validation.
   */
  public static TopAppBarViewModel_Factory create(Provider<GoodsRepository> goodsRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<GetTopBarDeliveryInfoUseCase> getTopBarDeliveryInfoUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    return new TopAppBarViewModel_Factory(goodsRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, deliveryRepositoryProvider, notificationRepositoryProvider, getTopBarDeliveryInfoUseCaseProvider, ramRepositoryProvider, retryCheckProvider);
  }

  /**
   * Direct construction path for callers that already hold resolved dependencies. The gtbdiuc
   * argument is passed through in sixth position, matching the view model constructor.
   */
  public static TopAppBarViewModel newInstance(GoodsRepository goodsRepository,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      DeliveryRepository deliveryRepository, NotificationRepository notificationRepository,
      GetTopBarDeliveryInfoUseCase gtbdiuc, RamRepository ramRepository, RetryCheck retryCheck) {
    return new TopAppBarViewModel(goodsRepository, propertyRepository, memberRepository, deliveryRepository, notificationRepository, gtbdiuc, ramRepository, retryCheck);
  }
}
