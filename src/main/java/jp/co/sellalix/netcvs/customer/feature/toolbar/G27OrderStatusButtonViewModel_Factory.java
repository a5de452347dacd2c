/*
 * Supplies G27OrderStatusButtonViewModel instances to Dagger from an OrderSituationRepository
 * provider and a MemberRepository provider. The providers are stored on construction and resolved
 * only inside get, which forwards both results to newInstance. newInstance is the only place that
 * calls the view model constructor.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G27OrderStatusButtonViewModel_Factory implements Factory<G27OrderStatusButtonViewModel> {
  private final Provider<OrderSituationRepository> orderSituationRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  public G27OrderStatusButtonViewModel_Factory(
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    this.orderSituationRepositoryProvider = orderSituationRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  public static G27OrderStatusButtonViewModel_Factory create(
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider) {
    return new G27OrderStatusButtonViewModel_Factory(orderSituationRepositoryProvider, memberRepositoryProvider);
  }

  /**
   * Static, so callers that hold both repositories can construct the view model without a factory.
   * Argument order matches the view model constructor.
   */
  public static G27OrderStatusButtonViewModel newInstance(
      OrderSituationRepository orderSituationRepository, MemberRepository memberRepository) {
    return new G27OrderStatusButtonViewModel(orderSituationRepository, memberRepository);
  }

  @Override
  public G27OrderStatusButtonViewModel get() {
    // Each call resolves both providers, order situation first, and returns a new view model
    // rather than a cached one.
    return newInstance(orderSituationRepositoryProvider.get(), memberRepositoryProvider.get());
  }
}
