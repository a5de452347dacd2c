package jp.co.sellalix.netcvs.customer.feature.toolbar;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.GoodsRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetTopBarDeliveryInfoUseCase;

import sc.a_2;

/**
 * Supplies TopAppBarViewModel from eight sources: six repositories, GetTopBarDeliveryInfoUseCase
 * and RetryCheck.
 */
public final class TopAppBarViewModel_Factory implements a_2<TopAppBarViewModel> {
  private final a_2<GoodsRepository> goodsRepositoryProvider;

  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<DeliveryRepository> deliveryRepositoryProvider;

  private final a_2<NotificationRepository> notificationRepositoryProvider;

  private final a_2<GetTopBarDeliveryInfoUseCase> getTopBarDeliveryInfoUseCaseProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<RetryCheck> retryCheckProvider;

  /**
   * Stores the eight sources only; none is read during construction.
   */
  public TopAppBarViewModel_Factory(a_2<GoodsRepository> goodsRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<DeliveryRepository> deliveryRepositoryProvider,
      a_2<NotificationRepository> notificationRepositoryProvider,
      a_2<GetTopBarDeliveryInfoUseCase> getTopBarDeliveryInfoUseCaseProvider,
      a_2<RamRepository> ramRepositoryProvider, a_2<RetryCheck> retryCheckProvider) {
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
    // Reads all eight sources in constructor order on every call and returns a new view model. If
    // one source throws, the later sources are not read and nothing is returned.
    return newInstance(goodsRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), deliveryRepositoryProvider.get(), notificationRepositoryProvider.get(), getTopBarDeliveryInfoUseCaseProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  /**
   * Static equivalent of the constructor. It is declared after get() here, which has no effect on
   * behaviour.
   */
  public static TopAppBarViewModel_Factory create(a_2<GoodsRepository> goodsRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<DeliveryRepository> deliveryRepositoryProvider,
      a_2<NotificationRepository> notificationRepositoryProvider,
      a_2<GetTopBarDeliveryInfoUseCase> getTopBarDeliveryInfoUseCaseProvider,
      a_2<RamRepository> ramRepositoryProvider, a_2<RetryCheck> retryCheckProvider) {
    return new TopAppBarViewModel_Factory(goodsRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, deliveryRepositoryProvider, notificationRepositoryProvider, getTopBarDeliveryInfoUseCaseProvider, ramRepositoryProvider, retryCheckProvider);
  }

  /**
   * Direct path with ready values. gtbdiuc goes sixth, between notificationRepository and
   * ramRepository, matching the TopAppBarViewModel constructor. All eight types differ, so
   * misordered arguments fail to compile.
   */
  public static TopAppBarViewModel newInstance(GoodsRepository goodsRepository,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      DeliveryRepository deliveryRepository, NotificationRepository notificationRepository,
      GetTopBarDeliveryInfoUseCase gtbdiuc, RamRepository ramRepository, RetryCheck retryCheck) {
    return new TopAppBarViewModel(goodsRepository, propertyRepository, memberRepository, deliveryRepository, notificationRepository, gtbdiuc, ramRepository, retryCheck);
  }
}
