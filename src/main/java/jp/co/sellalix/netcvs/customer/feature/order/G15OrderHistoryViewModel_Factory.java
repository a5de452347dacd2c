/*
 * Builds G15OrderHistoryViewModel instances for Dagger from providers of the order, property,
 * member and RAM repositories and a retry check. Either the constructor or create() stores the
 * five providers. get() pulls one value from each and hands them to newInstance, which calls the
 * view model constructor in the same order. Callers can also use newInstance directly with
 * prepared objects.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G15OrderHistoryViewModel_Factory implements Factory<G15OrderHistoryViewModel> {
  /**
   * Providers are stored unresolved, so constructing the factory touches no repository, and
   * resolution waits for get().
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public G15OrderHistoryViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G15OrderHistoryViewModel get() {
    // Every get() makes a fresh round of provider calls, and this factory keeps no reference to
    // the view model it returns.
    return newInstance(orderRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G15OrderHistoryViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    // Each create() call returns a new factory, with no shared instance as in the key factory.
    return new G15OrderHistoryViewModel_Factory(orderRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, retryCheckProvider);
  }

  public static G15OrderHistoryViewModel newInstance(OrderRepository orderRepository,
      PropertyRepository propertyRepository, MemberRepository memberRepository,
      RamRepository ramRepository, RetryCheck retryCheck) {
    return new G15OrderHistoryViewModel(orderRepository, propertyRepository, memberRepository, ramRepository, retryCheck);
  }
}
