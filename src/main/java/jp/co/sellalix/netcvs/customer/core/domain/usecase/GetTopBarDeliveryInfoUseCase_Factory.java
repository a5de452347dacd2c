/*
 * Builds GetTopBarDeliveryInfoUseCase objects for dependency injection. The factory keeps one
 * Provider for each constructor dependency. Each get call asks the three providers for values and
 * hands them to newInstance, so every call constructs a new use case. The static create method
 * wraps the providers into a factory, while newInstance builds the use case directly from
 * dependencies that are already in hand.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import javax.inject.Provider;

import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;

public final class GetTopBarDeliveryInfoUseCase_Factory implements Provider<GetTopBarDeliveryInfoUseCase> {
  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  public GetTopBarDeliveryInfoUseCase_Factory(Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
  }

  @Override
  public GetTopBarDeliveryInfoUseCase get() {
    // Providers are queried in constructor order: ram, delivery, store. Whether they return shared
    // or separate repository objects is up to each provider, not this factory.
    return newInstance(ramRepositoryProvider.get(), deliveryRepositoryProvider.get(), storeRepositoryProvider.get());
  }

  public static GetTopBarDeliveryInfoUseCase_Factory create(
      Provider<RamRepository> ramRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider) {
    return new GetTopBarDeliveryInfoUseCase_Factory(ramRepositoryProvider, deliveryRepositoryProvider, storeRepositoryProvider);
  }

  /**
   * The argument order must match the use case constructor. The three types are distinct, so a
   * swapped argument fails to compile rather than mis-wiring.
   */
  public static GetTopBarDeliveryInfoUseCase newInstance(RamRepository ramRepository,
      DeliveryRepository deliveryRepository, StoreRepository storeRepository) {
    return new GetTopBarDeliveryInfoUseCase(ramRepository, deliveryRepository, storeRepository);
  }
}
