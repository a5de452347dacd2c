/*
 * Builds G30OrderFixedViewModel instances for dependency injection from three repository providers
 * and the retry check. get() resolves all four on each call and passes them, in constructor order,
 * through newInstance() to the view model, and create() is a static way to build the factory.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Has no state besides its four providers, so one factory can serve many get() calls.
 */
public final class G30OrderFixedViewModel_Factory implements Factory<G30OrderFixedViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public G30OrderFixedViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    // Only references are stored; nothing is resolved until get().
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G30OrderFixedViewModel get() {
    // Each call asks every provider anew; whether repositories are shared is decided by their
    // bindings.
    return newInstance(orderRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static G30OrderFixedViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G30OrderFixedViewModel_Factory(orderRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, retryCheckProvider);
  }

  /**
   * Forwards the dependencies unchanged to the constructor and adds no checks.
   */
  public static G30OrderFixedViewModel newInstance(OrderRepository orderRepository,
      PropertyRepository propertyRepository, RamRepository ramRepository, RetryCheck retryCheck) {
    return new G30OrderFixedViewModel(orderRepository, propertyRepository, ramRepository, retryCheck);
  }
}
