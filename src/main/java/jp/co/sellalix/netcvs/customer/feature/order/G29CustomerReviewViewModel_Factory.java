/*
 * Builds G29CustomerReviewViewModel instances for dependency injection from five providers: three
 * repositories, an input-validation use case and the retry check. The constructor or create()
 * stores them, and each get() resolves all five and passes them through newInstance() to the view
 * model constructor.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.PropertyRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.domain.usecase.ValidateInputUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the five providers, so it can produce view models repeatedly.
 */
public final class G29CustomerReviewViewModel_Factory implements Factory<G29CustomerReviewViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  /**
   * Supplies the validation use case, which among these factories only this view model receives;
   * it is the fourth constructor argument.
   */
  private final Provider<ValidateInputUseCase> validateInputUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  public G29CustomerReviewViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<ValidateInputUseCase> validateInputUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    // The providers are kept unresolved until get() is called.
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.validateInputUseCaseProvider = validateInputUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
  }

  @Override
  public G29CustomerReviewViewModel get() {
    // Asks every provider again on each call; the bindings behind the providers decide whether
    // dependencies are shared or fresh. The five types all differ, so misordered arguments fail to
    // compile.
    return newInstance(orderRepositoryProvider.get(), propertyRepositoryProvider.get(), ramRepositoryProvider.get(), validateInputUseCaseProvider.get(), retryCheckProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call returns a new factory.
   */
  public static G29CustomerReviewViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider,
      Provider<ValidateInputUseCase> validateInputUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider) {
    return new G29CustomerReviewViewModel_Factory(orderRepositoryProvider, propertyRepositoryProvider, ramRepositoryProvider, validateInputUseCaseProvider, retryCheckProvider);
  }

  /**
   * Passes the five dependencies directly to the constructor with no null checks.
   */
  public static G29CustomerReviewViewModel newInstance(OrderRepository orderRepository,
      PropertyRepository propertyRepository, RamRepository ramRepository,
      ValidateInputUseCase validateInputUseCase, RetryCheck retryCheck) {
    return new G29CustomerReviewViewModel(orderRepository, propertyRepository, ramRepository, validateInputUseCase, retryCheck);
  }
}
