/*
 * Builds G27OrderStateViewModel instances for dependency injection from four repository providers,
 * with no saved state and no retry check. get() resolves each provider once per call and passes
 * the results through newInstance() to the view model constructor, and create() is a static way to
 * build the factory.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only its four providers, so one factory can serve repeated get() calls.
 */
public final class G27OrderStateViewModel_Factory implements Factory<G27OrderStateViewModel> {
  /**
   * Supplies the order situation repository, which in this set of factories only this view model
   * receives; it is the first constructor argument.
   */
  private final Provider<OrderSituationRepository> orderSituationRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  public G27OrderStateViewModel_Factory(
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    // Storing the providers does not resolve them; resolution waits for get().
    this.orderSituationRepositoryProvider = orderSituationRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
  }

  @Override
  public G27OrderStateViewModel get() {
    // Calls every provider on each invocation; whether repositories are shared across view models
    // is decided by the providers' bindings, not here.
    return newInstance(orderSituationRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get());
  }

  public static G27OrderStateViewModel_Factory create(
      Provider<OrderSituationRepository> orderSituationRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider) {
    return new G27OrderStateViewModel_Factory(orderSituationRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider);
  }

  /**
   * Hands the repositories to the constructor unchanged and adds no checks.
   */
  public static G27OrderStateViewModel newInstance(
      OrderSituationRepository orderSituationRepository, PropertyRepository propertyRepository,
      MemberRepository memberRepository, RamRepository ramRepository) {
    return new G27OrderStateViewModel(orderSituationRepository, propertyRepository, memberRepository, ramRepository);
  }
}
