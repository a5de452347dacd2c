/*
 * Builds G22CampaignCodeInputViewModel objects from five providers: four repositories and a
 * RetryCheck, with no SavedStateHandle among them. The constructor only stores the providers.
 * get() resolves each provider once per call and passes the values to newInstance, which calls the
 * ViewModel constructor, so every get() yields a new ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G22CampaignCodeInputViewModel_Factory implements Factory<G22CampaignCodeInputViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Keeps the providers without calling or null-checking them, so a null provider only fails
   * later, when get() dereferences it.
   */
  public G22CampaignCodeInputViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G22CampaignCodeInputViewModel get() {
    // Arguments are evaluated left to right, from orderRepository to retryCheck, and a throwing
    // provider stops the later ones from being called. RamRepository comes before MemberRepository
    // here, the reverse of G24CartFixViewModel_Factory's order.
    return newInstance(orderRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), memberRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G22CampaignCodeInputViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G22CampaignCodeInputViewModel_Factory(orderRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, memberRepositoryProvider, retryCheckProvider);
  }

  /**
   * Forwards the five dependencies unchanged to the ViewModel constructor, so code that already
   * holds them can build it without providers.
   */
  public static G22CampaignCodeInputViewModel newInstance(OrderRepository orderRepository,
      PropertyRepository propertyRepository, RamRepository ramRepository,
      MemberRepository memberRepository, RetryCheck retryCheck) {
    return new G22CampaignCodeInputViewModel(orderRepository, propertyRepository, ramRepository, memberRepository, retryCheck);
  }
}
