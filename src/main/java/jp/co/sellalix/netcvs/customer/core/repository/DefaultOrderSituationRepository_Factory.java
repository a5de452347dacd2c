/*
 * Supplies DefaultOrderSituationRepository objects to a javax.inject dependency graph. The factory
 * keeps five providers, one for each constructor argument. Each get() resolves all five providers
 * and passes the results to the constructor. create wraps providers in a factory, and newInstance
 * builds the repository from values already in hand.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;

import kotlinx.coroutines.CoroutineDispatcher;

import javax.inject.Provider;

public final class DefaultOrderSituationRepository_Factory implements Provider<DefaultOrderSituationRepository> {
  /**
   * The factory stores providers rather than resolved values, so every get() asks them again.
   * Whether an object is shared between repositories depends only on how each provider is bound.
   */
  private final Provider<OrderSituationDao> orderSituationDaoProvider;

  private final Provider<CustomerOtherApi> customerOtherApiProvider;

  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultOrderSituationRepository_Factory(Provider<OrderSituationDao> orderSituationDaoProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.orderSituationDaoProvider = orderSituationDaoProvider;
    this.customerOtherApiProvider = customerOtherApiProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultOrderSituationRepository get() {
    // Java evaluates arguments left to right, so the DAO provider is asked first and the
    // dispatcher provider last. If any provider throws, no repository is built. Nothing is cached,
    // so two calls return two separate repository objects.
    return newInstance(orderSituationDaoProvider.get(), customerOtherApiProvider.get(), memberRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the constructor and resolves nothing, so providers may still be unready when this
   * is called.
   */
  public static DefaultOrderSituationRepository_Factory create(
      Provider<OrderSituationDao> orderSituationDaoProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultOrderSituationRepository_Factory(orderSituationDaoProvider, customerOtherApiProvider, memberRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  /**
   * Arguments follow the repository constructor's order, and this is the only place that maps
   * them. Callers that skip the providers use this method directly.
   */
  public static DefaultOrderSituationRepository newInstance(OrderSituationDao orderSituationDao,
      CustomerOtherApi customerOtherApi, MemberRepository memberRepository,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    return new DefaultOrderSituationRepository(orderSituationDao, customerOtherApi, memberRepository, handleG90NetworkError, ioDispatcher);
  }
}
