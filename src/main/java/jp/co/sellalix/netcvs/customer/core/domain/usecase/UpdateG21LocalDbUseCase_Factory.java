/*
 * Builds UpdateG21LocalDbUseCase objects from a DeliveryRepository, an OrderRepository and a
 * GetCustomerSystemErrorUrlUseCase. The factory stores a Provider for each dependency and resolves
 * all three on every get call before constructing through newInstance. This chain injects a nested
 * use case but no RetryCheck.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;

public final class UpdateG21LocalDbUseCase_Factory implements Provider<UpdateG21LocalDbUseCase> {
  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * This dependency is itself a use case, so building the local-DB use case also pulls one from
   * this provider on each get call.
   */
  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  public UpdateG21LocalDbUseCase_Factory(Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  @Override
  public UpdateG21LocalDbUseCase get() {
    // The three provider calls run in constructor order: delivery, order, error-URL use case. The
    // results go straight into a new instance.
    return newInstance(deliveryRepositoryProvider.get(), orderRepositoryProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  public static UpdateG21LocalDbUseCase_Factory create(
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new UpdateG21LocalDbUseCase_Factory(deliveryRepositoryProvider, orderRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  public static UpdateG21LocalDbUseCase newInstance(DeliveryRepository deliveryRepository,
      OrderRepository orderRepository,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new UpdateG21LocalDbUseCase(deliveryRepository, orderRepository, getCustomerSystemErrorUrlUseCase);
  }
}
