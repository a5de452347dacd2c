/*
 * Holds six javax.inject providers for the constructor arguments of G08StoreSelectionViewModel and
 * builds a new view model from them on request. The constructor and create only store the
 * providers. get resolves each provider once, in declaration order, and hands the results to
 * newInstance, which is the single call site of the view model constructor. No other state is
 * shared between calls.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.StoreRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;

import javax.inject.Provider;

public final class G08StoreSelectionViewModel_Factory implements Provider {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * Stores the providers without invoking them. A null provider is accepted here and fails only
   * when get dereferences it.
   */
  public G08StoreSelectionViewModel_Factory(Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  /**
   * Builds a new view model on every call. Arguments are evaluated left to right, from
   * propertyRepositoryProvider to getCustomerSystemErrorUrlUseCaseProvider. If one of them throws,
   * the providers after it are not asked and nothing is built.
   */
  @Override
  public G08StoreSelectionViewModel get() {
    return newInstance(propertyRepositoryProvider.get(), deliveryRepositoryProvider.get(), storeRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  /**
   * Same as the constructor, with the same six providers in the same order; each call yields a new
   * factory.
   */
  public static G08StoreSelectionViewModel_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new G08StoreSelectionViewModel_Factory(propertyRepositoryProvider, deliveryRepositoryProvider, storeRepositoryProvider, ramRepositoryProvider, retryCheckProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  /**
   * Direct construction from resolved dependencies. Changing the G08StoreSelectionViewModel
   * constructor requires matching this signature and the argument list in get.
   */
  public static G08StoreSelectionViewModel newInstance(PropertyRepository propertyRepository,
      DeliveryRepository deliveryRepository, StoreRepository storeRepository,
      RamRepository ramRepository, RetryCheck retryCheck,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new G08StoreSelectionViewModel(propertyRepository, deliveryRepository, storeRepository, ramRepository, retryCheck, getCustomerSystemErrorUrlUseCase);
  }
}
