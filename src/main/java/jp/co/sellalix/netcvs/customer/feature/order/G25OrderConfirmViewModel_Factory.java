/*
 * Builds G25OrderConfirmViewModel instances for dependency injection. The constructor or create()
 * stores seven providers. Each get() call takes one value from every provider and hands them, in
 * constructor order, to newInstance(), which calls the view model's constructor. newInstance() can
 * also be called directly with ready-made dependencies, skipping the providers.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no state besides the providers, so one factory can serve any number of get()
 * calls.
 */
public final class G25OrderConfirmViewModel_Factory implements Factory<G25OrderConfirmViewModel> {
  /**
   * Supplies the saved state that becomes the view model's first constructor argument; like every
   * provider field here, it is read only inside get().
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public G25OrderConfirmViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    // The providers are stored without being resolved, so building the factory creates no
    // repository or use case; that work waits until get() runs.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G25OrderConfirmViewModel get() {
    // Each call asks every provider afresh, so whether two view models share a repository depends
    // on how that provider is bound, not on this factory. The argument order must match
    // newInstance(); all seven types differ, so a swapped pair fails to compile.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get(), propertyRepositoryProvider.get(), memberRepositoryProvider.get(), ramRepositoryProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get(), retryCheckProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on every call and caches
   * nothing.
   */
  public static G25OrderConfirmViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G25OrderConfirmViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider, propertyRepositoryProvider, memberRepositoryProvider, ramRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider, retryCheckProvider);
  }

  /**
   * Passes the dependencies straight through with no null check of its own.
   */
  public static G25OrderConfirmViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepository orderRepository, PropertyRepository propertyRepository,
      MemberRepository memberRepository, RamRepository ramRepository,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase, RetryCheck retryCheck) {
    return new G25OrderConfirmViewModel(savedStateHandle, orderRepository, propertyRepository, memberRepository, ramRepository, getCustomerSystemErrorUrlUseCase, retryCheck);
  }
}
