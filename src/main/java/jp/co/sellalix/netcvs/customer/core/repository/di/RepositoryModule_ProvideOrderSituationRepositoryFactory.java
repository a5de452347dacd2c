/*
 * Builds an OrderSituationRepository through RepositoryModule.INSTANCE from a RepositoryConst, an
 * OrderSituationDao, a CustomerOtherApi, a MemberRepository, a network error handler and an IO
 * dispatcher. The Providers are kept from construction and read only inside get(), which forwards
 * them to the static provideOrderSituationRepository. One input is itself a repository, so
 * building this one may also build another repository, depending on what memberRepositoryProvider
 * is. The module's result is checked for null before it is returned.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.OrderSituationRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryModule_ProvideOrderSituationRepositoryFactory implements Factory<OrderSituationRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<OrderSituationDao> orderSituationDaoProvider;

  /**
   * CustomerOtherApi is also the API type that the PropertyRepository factory takes. Each factory
   * reads it from its own Provider.
   */
  private final Provider<CustomerOtherApi> customerOtherApiProvider;

  /**
   * If this Provider is a RepositoryModule_ProvideMemberRepositoryFactory, each get() below also runs a
   * full MemberRepository build through RepositoryModule first.
   */
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the six Providers without reading them, so a null Provider only fails once get()
   * dereferences it. All six parameter types differ, so an argument placed in the wrong slot does
   * not compile.
   */
  public RepositoryModule_ProvideOrderSituationRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<OrderSituationDao> orderSituationDaoProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.orderSituationDaoProvider = orderSituationDaoProvider;
    this.customerOtherApiProvider = customerOtherApiProvider;
    // The member repository Provider is only stored here, so no MemberRepository is built until
    // get() runs.
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OrderSituationRepository get() {
    // The arguments are read left to right, so the DAO and API are obtained before the member
    // repository. Any exception from an earlier Provider stops the later ones from being read.
    return provideOrderSituationRepository(repositoryConstProvider.get(), orderSituationDaoProvider.get(), customerOtherApiProvider.get(), memberRepositoryProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on every call, built exactly as the constructor would build it. The
   * caller chooses which MemberRepository Provider is wired in.
   */
  public static RepositoryModule_ProvideOrderSituationRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<OrderSituationDao> orderSituationDaoProvider,
      Provider<CustomerOtherApi> customerOtherApiProvider,
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideOrderSituationRepositoryFactory(repositoryConstProvider, orderSituationDaoProvider, customerOtherApiProvider, memberRepositoryProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static OrderSituationRepository provideOrderSituationRepository(
      RepositoryConst repositoryConst, OrderSituationDao orderSituationDao,
      CustomerOtherApi customerOtherApi, MemberRepository memberRepository,
      HandleG90NetworkError handleG90NetworkError, CoroutineDispatcher ioDispatcher) {
    // The result passes through checkNotNullFromProvides before it is returned. Keep that call between the module
    // call and the return.
    OrderSituationRepository repository = RepositoryModule.INSTANCE.provideOrderSituationRepository(repositoryConst, orderSituationDao, customerOtherApi, memberRepository, handleG90NetworkError, ioDispatcher);
    // When the module returns null, checkNotNullFromProvides throws NullPointerException instead
    // of returning the null.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
