/*
 * Builds G26ChangePaymentMethodViewModel instances for dependency injection from nine providers:
 * saved state, four repositories, the error-URL, payment-text and payment web view use cases, and
 * the retry check. The constructor or create() stores the providers. Each get() resolves all nine
 * and forwards them through newInstance() to the view model constructor. Tests or manual wiring
 * can call newInstance() directly with concrete objects.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.SavedStateHandle;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetCustomerSystemErrorUrlUseCase;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.GetPaymentTextUseCase;
import jp.co.sellalix.netcvs.customer.feature.order.usecase.CreatePaygentConnectionWebViewUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the providers, so a single factory may produce any number of view models.
 */
public final class G26ChangePaymentMethodViewModel_Factory implements Factory<G26ChangePaymentMethodViewModel> {
  /**
   * Resolved into the first constructor argument on each get() call.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * In this factory the member repository comes before the property repository, unlike
   * G25OrderConfirmViewModel_Factory; the order here follows this view model's constructor.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  /**
   * Supplies the use case that this view model receives for building the payment connection web
   * view; it is the only feature-level use case among the nine providers.
   */
  private final Provider<CreatePaygentConnectionWebViewUseCase> createPaygentConnectionWebViewUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  /**
   * Last in every parameter list here, so new dependencies added after it must keep the
   * constructor, create() and newInstance() in the same order.
   */
  private final Provider<GetPaymentTextUseCase> getPaymentTextUseCaseProvider;

  public G26ChangePaymentMethodViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<CreatePaygentConnectionWebViewUseCase> createPaygentConnectionWebViewUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<GetPaymentTextUseCase> getPaymentTextUseCaseProvider) {
    // Only references are kept; no provider is called until get(), so building the factory has no
    // side effects on the repositories.
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
    this.createPaygentConnectionWebViewUseCaseProvider = createPaygentConnectionWebViewUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.getPaymentTextUseCaseProvider = getPaymentTextUseCaseProvider;
  }

  @Override
  public G26ChangePaymentMethodViewModel get() {
    // Pulls one value from each of the nine providers on every call; whether those values are
    // shared between view models depends on each provider's binding. The nine types all differ, so
    // an argument in the wrong slot is a compile error rather than a silent mix-up.
    return newInstance(savedStateHandleProvider.get(), orderRepositoryProvider.get(), memberRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get(), createPaygentConnectionWebViewUseCaseProvider.get(), retryCheckProvider.get(), getPaymentTextUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns a fresh factory each time with nothing
   * cached.
   */
  public static G26ChangePaymentMethodViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<CreatePaygentConnectionWebViewUseCase> createPaygentConnectionWebViewUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider,
      Provider<GetPaymentTextUseCase> getPaymentTextUseCaseProvider) {
    return new G26ChangePaymentMethodViewModel_Factory(savedStateHandleProvider, orderRepositoryProvider, memberRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, getCustomerSystemErrorUrlUseCaseProvider, createPaygentConnectionWebViewUseCaseProvider, retryCheckProvider, getPaymentTextUseCaseProvider);
  }

  /**
   * Forwards its arguments unchanged to the view model constructor and adds no checks; a null
   * argument reaches the view model as is.
   */
  public static G26ChangePaymentMethodViewModel newInstance(SavedStateHandle savedStateHandle,
      OrderRepository orderRepository, MemberRepository memberRepository,
      PropertyRepository propertyRepository, RamRepository ramRepository,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase,
      CreatePaygentConnectionWebViewUseCase createPaygentConnectionWebViewUseCase,
      RetryCheck retryCheck, GetPaymentTextUseCase getPaymentTextUseCase) {
    return new G26ChangePaymentMethodViewModel(savedStateHandle, orderRepository, memberRepository, propertyRepository, ramRepository, getCustomerSystemErrorUrlUseCase, createPaygentConnectionWebViewUseCase, retryCheck, getPaymentTextUseCase);
  }
}
