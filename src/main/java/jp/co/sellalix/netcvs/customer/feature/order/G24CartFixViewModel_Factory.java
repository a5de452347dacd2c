package jp.co.sellalix.netcvs.customer.feature.order;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import sc.a_2;

/**
 * Builds G24CartFixViewModel from five providers. It uses the same dependency set as the G22
 * factory but in a different order, with member second and property fourth.
 */
public final class G24CartFixViewModel_Factory implements a_2 {
  private final a_2<OrderRepository> orderRepositoryProvider;

  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<RamRepository> ramRepositoryProvider;

  private final a_2<PropertyRepository> propertyRepositoryProvider;

  private final a_2<RetryCheck> retryCheckProvider;

  /**
   * The distinct provider types make a copied G22 argument list fail to compile instead of
   * miswiring.
   */
  public G24CartFixViewModel_Factory(a_2<OrderRepository> orderRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<RetryCheck> retryCheckProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  /**
   * Every call resolves each provider in declaration order and returns a new view model. A
   * throwing provider stops the build at that point.
   */
  @Override
  public G24CartFixViewModel get() {
    return newInstance(orderRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), propertyRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G24CartFixViewModel_Factory create(
      a_2<OrderRepository> orderRepositoryProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<RamRepository> ramRepositoryProvider,
      a_2<PropertyRepository> propertyRepositoryProvider,
      a_2<RetryCheck> retryCheckProvider) {
    return new G24CartFixViewModel_Factory(orderRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, propertyRepositoryProvider, retryCheckProvider);
  }

  /**
   * The parameter order must match the G24CartFixViewModel constructor, not the G22 one.
   */
  public static G24CartFixViewModel newInstance(OrderRepository orderRepository,
      MemberRepository memberRepository, RamRepository ramRepository,
      PropertyRepository propertyRepository, RetryCheck retryCheck) {
    return new G24CartFixViewModel(orderRepository, memberRepository, ramRepository, propertyRepository, retryCheck);
  }
}
