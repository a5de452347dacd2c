/*
 * Builds G24CartFixViewModel objects from five providers of the same types the G22 factory takes,
 * though in a different order. The constructor only stores them. get() resolves each provider once
 * per call and hands the values to newInstance, which calls the ViewModel constructor, so every
 * get() creates a new ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G24CartFixViewModel_Factory implements Factory<G24CartFixViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * No provider is called or null-checked here; a null provider shows up only as a
   * NullPointerException inside get().
   */
  public G24CartFixViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G24CartFixViewModel get() {
    // Evaluated left to right, so orderRepository is resolved first and retryCheck last. If an
    // earlier provider throws, the later ones are skipped and nothing is built.
    return newInstance(orderRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), propertyRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G24CartFixViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G24CartFixViewModel_Factory(orderRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, propertyRepositoryProvider, retryCheckProvider);
  }

  /**
   * Builds the ViewModel straight from resolved dependencies, forwarding them unchanged. Its
   * parameter order differs from G22's newInstance, so a call to one cannot be copied to the other
   * without reordering.
   */
  public static G24CartFixViewModel newInstance(OrderRepository orderRepository,
      MemberRepository memberRepository, RamRepository ramRepository,
      PropertyRepository propertyRepository, RetryCheck retryCheck) {
    return new G24CartFixViewModel(orderRepository, memberRepository, ramRepository, propertyRepository, retryCheck);
  }
}
