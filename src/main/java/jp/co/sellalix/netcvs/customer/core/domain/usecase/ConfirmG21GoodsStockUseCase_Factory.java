/*
 * Creates ConfirmG21GoodsStockUseCase instances from eight providers: member, RAM and order
 * repositories, the GetG21ErrorMessageToG20UseCase and GetCustomerSystemErrorUrlUseCase use cases,
 * a RetryCheck, a KarteTracker and a CoroutineDispatcher. The constructor and create() only store
 * the providers, so building the factory resolves nothing. Each get() resolves every provider once
 * and passes the results to newInstance, which always builds a new use case.
 */
package jp.co.sellalix.netcvs.customer.core.domain.usecase;

import jp.co.sellalix.netcvs.customer.core.analytics.KarteTracker;
import jp.co.sellalix.netcvs.customer.core.domain.RetryCheck;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class ConfirmG21GoodsStockUseCase_Factory implements Provider {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<GetG21ErrorMessageToG20UseCase> getG21ErrorMessageToG20UseCaseProvider;

  private final Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider;

  private final Provider<RetryCheck> retryCheckProvider;

  private final Provider<KarteTracker> karteTrackerProvider;

  /**
   * Only the field name marks this as the IO dispatcher; the type accepts any CoroutineDispatcher,
   * so whoever calls the constructor or create() must pass the right provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ConfirmG21GoodsStockUseCase_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetG21ErrorMessageToG20UseCase> getG21ErrorMessageToG20UseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider, Provider<KarteTracker> karteTrackerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.getG21ErrorMessageToG20UseCaseProvider = getG21ErrorMessageToG20UseCaseProvider;
    this.getCustomerSystemErrorUrlUseCaseProvider = getCustomerSystemErrorUrlUseCaseProvider;
    this.retryCheckProvider = retryCheckProvider;
    this.karteTrackerProvider = karteTrackerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ConfirmG21GoodsStockUseCase get() {
    // Providers are called in parameter order, member repository first and dispatcher last; if any
    // provider throws, no use case is built and the exception reaches the caller of get().
    return newInstance(memberRepositoryProvider.get(), ramRepositoryProvider.get(), orderRepositoryProvider.get(), getG21ErrorMessageToG20UseCaseProvider.get(), getCustomerSystemErrorUrlUseCaseProvider.get(), retryCheckProvider.get(), karteTrackerProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same eight providers in the same order;
   * all eight type arguments differ, so a misordered call fails to compile.
   */
  public static ConfirmG21GoodsStockUseCase_Factory create(
      Provider<MemberRepository> memberRepositoryProvider, Provider<RamRepository> ramRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<GetG21ErrorMessageToG20UseCase> getG21ErrorMessageToG20UseCaseProvider,
      Provider<GetCustomerSystemErrorUrlUseCase> getCustomerSystemErrorUrlUseCaseProvider,
      Provider<RetryCheck> retryCheckProvider, Provider<KarteTracker> karteTrackerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ConfirmG21GoodsStockUseCase_Factory(memberRepositoryProvider, ramRepositoryProvider, orderRepositoryProvider, getG21ErrorMessageToG20UseCaseProvider, getCustomerSystemErrorUrlUseCaseProvider, retryCheckProvider, karteTrackerProvider, ioDispatcherProvider);
  }

  /**
   * Takes already-resolved objects and constructs the use case directly, skipping the providers;
   * get() is a thin wrapper over this method.
   */
  public static ConfirmG21GoodsStockUseCase newInstance(MemberRepository memberRepository,
      RamRepository ramRepository, OrderRepository orderRepository,
      GetG21ErrorMessageToG20UseCase getG21ErrorMessageToG20UseCase,
      GetCustomerSystemErrorUrlUseCase getCustomerSystemErrorUrlUseCase, RetryCheck retryCheck,
      KarteTracker karteTracker, CoroutineDispatcher ioDispatcher) {
    return new ConfirmG21GoodsStockUseCase(memberRepository, ramRepository, orderRepository, getG21ErrorMessageToG20UseCase, getCustomerSystemErrorUrlUseCase, retryCheck, karteTracker, ioDispatcher);
  }
}
