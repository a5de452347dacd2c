package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import o8.b_2;

import sc.a_2;

/**
 * Builds an OrderSituationRepository that takes a finished MemberRepository as a dependency, not
 * its parts.
 */
public final class RepositoryModule_ProvideOrderSituationRepositoryFactory implements a_2<OrderSituationRepository> {
  private final a_2<RepositoryConst> repositoryConstProvider;

  private final a_2<OrderSituationDao> orderSituationDaoProvider;

  private final a_2<CustomerOtherApi> customerOtherApiProvider;

  /**
   * If this a_2 is a RepositoryModule_ProvideMemberRepositoryFactory, each get() below also runs a
   * full MemberRepository build through RepositoryModule first.
   */
  private final a_2<MemberRepository> memberRepositoryProvider;

  private final a_2<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  public RepositoryModule_ProvideOrderSituationRepositoryFactory(
      a_2<RepositoryConst> repositoryConstProvider,
      a_2<OrderSituationDao> orderSituationDaoProvider,
      a_2<CustomerOtherApi> customerOtherApiProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.orderSituationDaoProvider = orderSituationDaoProvider;
    this.customerOtherApiProvider = customerOtherApiProvider;
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OrderSituationRepository get() {
    // The arguments are read left to right, so the DAO and API are obtained before the member
    // repository. Any exception from an earlier a_2 stops the later ones from being read.
    return provideOrderSituationRepository(repositoryConstProvider.get(), orderSituationDaoProvider.get(), customerOtherApiProvider.get(), memberRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideOrderSituationRepositoryFactory create(
      a_2<RepositoryConst> repositoryConstProvider,
      a_2<OrderSituationDao> orderSituationDaoProvider,
      a_2<CustomerOtherApi> customerOtherApiProvider,
      a_2<MemberRepository> memberRepositoryProvider,
      a_2<HandleG90NetworkError> handleG90NetworkErrorProvider,
      a_2<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideOrderSituationRepositoryFactory(repositoryConstProvider, orderSituationDaoProvider, customerOtherApiProvider, memberRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static OrderSituationRepository provideOrderSituationRepository(
      RepositoryConst repositoryConst, OrderSituationDao orderSituationDao,
      CustomerOtherApi customerOtherApi, MemberRepository memberRepository,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // The result passes through b_2.q before it is returned. Keep that call between the module
    // call and the return.
    OrderSituationRepository repository = RepositoryModule.INSTANCE.provideOrderSituationRepository(repositoryConst, orderSituationDao, customerOtherApi, memberRepository, handleG90NetworkError, ioDispatcher);
    b_2.q(repository);
    return repository;
  }
}
