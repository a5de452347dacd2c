/*
 * Builds G31MyPageViewModel objects from nine stored providers, including one for a
 * SavedStateHandle and one for FeatureMyPageConst. The constructor or create() only records the
 * providers. Each get() resolves all nine in a fixed order and hands them to newInstance, which
 * calls the view model constructor. The factory keeps no resolved values, so each view model
 * receives whatever each provider returns at that moment. Every parameter type is distinct, so the
 * order in get(), newInstance and the constructor must stay aligned or compilation fails.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.RefreshMemberInfoUseCase;

import javax.inject.Provider;

/**
 * G31MyPageViewModel生成用ファクトリー
 */
public final class G31MyPageViewModel_Factory implements Provider {
  /**
   * Resolved per get() like the other providers, so every view model built here receives the
   * handle current at its creation.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Declared last and passed last, matching the final parameter of newInstance and of the view
   * model constructor.
   */
  private final Provider<FeatureMyPageConst> featureMyPageConstProvider;

  /**
   * Assignment only; none of the nine providers is called until get().
   */
  public G31MyPageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<FeatureMyPageConst> featureMyPageConstProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.refreshMemberInfoUseCaseProvider = refreshMemberInfoUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.featureMyPageConstProvider = featureMyPageConstProvider;
  }

  /**
   * One new view model per call. The nine arguments are evaluated left to right, starting with the
   * SavedStateHandle, so a failure in an early provider skips the later ones.
   */
  @Override
  public G31MyPageViewModel get() {
    return newInstance(savedStateHandleProvider.get(), memberRepositoryProvider.get(), orderRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), deliveryRepositoryProvider.get(), refreshMemberInfoUseCaseProvider.get(), retryCheckProvider.get(), featureMyPageConstProvider.get());
  }

  /**
   * Static alternative to the constructor, returning a new factory each time it is called.
   */
  public static G31MyPageViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RefreshMemberInfoUseCase> refreshMemberInfoUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<FeatureMyPageConst> featureMyPageConstProvider) {
    return new G31MyPageViewModel_Factory(savedStateHandleProvider, memberRepositoryProvider, orderRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, deliveryRepositoryProvider, refreshMemberInfoUseCaseProvider, retryCheckProvider, featureMyPageConstProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies. get() uses this same
   * method, so there is one construction path.
   */
  public static G31MyPageViewModel newInstance(SavedStateHandle savedStateHandle,
      MemberRepository memberRepository, OrderRepository orderRepository,
      PropertyRepository propertyRepository, RamRepository ramRepository,
      DeliveryRepository deliveryRepository, RefreshMemberInfoUseCase refreshMemberInfoUseCase,
      RetryCheck retryCheck, FeatureMyPageConst featureMyPageConst) {
    return new G31MyPageViewModel(savedStateHandle, memberRepository, orderRepository, propertyRepository, ramRepository, deliveryRepository, refreshMemberInfoUseCase, retryCheck, featureMyPageConst);
  }
}
