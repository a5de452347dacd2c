/*
 * Builds G40ProostIDTokenConfirmRedirectViewModel instances from five dependencies, one of them a
 * use case rather than a repository. The constructor keeps one Provider per dependency. get()
 * pulls a value from each and hands them to newInstance, which calls the view model constructor.
 * create mirrors the constructor as a static method, and newInstance serves code that already has
 * the dependency objects. Whether the dependencies are shared between view models is decided by
 * the providers, not here.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.DeliveryRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;

import javax.inject.Provider;

public final class G40ProostIDTokenConfirmRedirectViewModel_Factory implements Provider<G40ProostIDTokenConfirmRedirectViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeliveryRepository> deliveryRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * Providers are only stored, so nothing is resolved until get() is called.
   */
  public G40ProostIDTokenConfirmRedirectViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deliveryRepositoryProvider = deliveryRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
  }

  /**
   * Each call creates a new view model. The arguments are evaluated left to right, from the
   * SavedStateHandle provider to the GetCustomerSystemErrorUrlUseCase provider. An exception from
   * any provider stops the later ones and aborts the build.
   */
  @Override
  public G40ProostIDTokenConfirmRedirectViewModel get() {
    return newInstance(savedStateHandleProvider.get(), deliveryRepositoryProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call, equivalent to invoking the constructor directly.
   */
  public static G40ProostIDTokenConfirmRedirectViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeliveryRepository> deliveryRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider) {
    return new G40ProostIDTokenConfirmRedirectViewModel_Factory(savedStateHandleProvider, deliveryRepositoryProvider, ramRepositoryProvider, retryCheckProvider, getCustomerSystemErrorUrlUseCaseProvider);
  }

  /**
   * Forwards its five arguments unchanged and in the same order to the constructor.
   */
  public static G40ProostIDTokenConfirmRedirectViewModel newInstance(SavedStateHandle savedStateHandle,
      DeliveryRepository deliveryRepository, RamRepository ramRepository, RetryCheck retryCheck,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase) {
    return new G40ProostIDTokenConfirmRedirectViewModel(savedStateHandle, deliveryRepository, ramRepository, retryCheck, getCustomerSystemErrorUrlUseCase);
  }
}
