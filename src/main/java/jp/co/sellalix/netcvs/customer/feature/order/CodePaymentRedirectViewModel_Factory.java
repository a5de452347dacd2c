/*
 * Builds CodePaymentRedirectViewModel instances for Dagger from five providers: a
 * SavedStateHandle, an order repository, a system-error-URL use case, a RAM repository and a retry
 * check. The constructor or create() stores the providers. Each get() call asks all five for a
 * value and passes them to newInstance, which calls the view model constructor. Callers can also
 * call newInstance directly with ready objects, skipping the providers.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodePaymentRedirectViewModel_Factory implements Factory<CodePaymentRedirectViewModel> {
  /**
   * Providers rather than values are held, so nothing is resolved until get() runs, and building
   * the factory does no dependency work.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public CodePaymentRedirectViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public CodePaymentRedirectViewModel get() {
    // Every call queries each provider again, so the returned view model holds whatever each
    // provider yields at that moment. This factory caches no view model.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get(), ramRepositoryProvider.get(), retryCheckProvider.get());
  }

  public static CodePaymentRedirectViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<RetryCheck> retryCheckProvider) {
    // Unlike the key factory's create(), this builds a new factory object on each call.
    return new CodePaymentRedirectViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider, ramRepositoryProvider, retryCheckProvider);
  }

  public static CodePaymentRedirectViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepository orderRepository,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase,
      RamRepository ramRepository, RetryCheck retryCheck) {
    return new CodePaymentRedirectViewModel(savedStateHandle, orderRepository, getCustomerSystemErrorUrlUseCase, ramRepository, retryCheck);
  }
}
