/*
 * Turns seven Provider values into one MemberRepository by handing them to
 * RepositoryModule.INSTANCE. The constructor and create only store the Providers, and no
 * dependency is read until get() runs. Each get() reads all seven Providers in parameter order and
 * passes them to the static provideMemberRepository. That method returns what the module built
 * once Preconditions has checked it for null. The static method can also be called directly with
 * ready objects, which skips the Providers.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.analytics.SmcTracker;
import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.MemberRepository;
import jp.co.sellalix.netcvs.customer.core.domain.repository.RamRepository;
import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryModule_ProvideMemberRepositoryFactory implements Factory<MemberRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<CustomerMemberApi> customerMemberApiProvider;

  private final Provider<SharedPrefDao> sharedPrefDaoProvider;

  /**
   * RamRepository is read through a Provider like the others. When that Provider is
   * RepositoryModule_ProvideRamRepositoryFactory, each read goes through
   * RepositoryModule.provideRamRepository again.
   */
  private final Provider<RamRepository> ramRepositoryProvider;

  private final Provider<SmcTracker> smcTrackerProvider;

  private final Provider<HandleG90NetworkError> handleG90NetworkErrorProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * A null Provider is accepted here and fails only when get() dereferences it, so a wiring error shows
   * up at first use, not at construction.
   */
  public RepositoryModule_ProvideMemberRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerMemberApi> customerMemberApiProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<SmcTracker> smcTrackerProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.customerMemberApiProvider = customerMemberApiProvider;
    this.sharedPrefDaoProvider = sharedPrefDaoProvider;
    this.ramRepositoryProvider = ramRepositoryProvider;
    this.smcTrackerProvider = smcTrackerProvider;
    this.handleG90NetworkErrorProvider = handleG90NetworkErrorProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MemberRepository get() {
    // The seven get() calls run left to right, so if one Provider throws, the later ones are never
    // read and no repository is built. Nothing is cached, so each call to this method runs the
    // module once.
    return provideMemberRepository(repositoryConstProvider.get(), customerMemberApiProvider.get(), sharedPrefDaoProvider.get(), ramRepositoryProvider.get(), smcTrackerProvider.get(), handleG90NetworkErrorProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Builds a new factory on each call, so no factory instance is shared between callers. All seven
   * Provider types differ, so passing them out of order fails to compile.
   */
  public static RepositoryModule_ProvideMemberRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<CustomerMemberApi> customerMemberApiProvider,
      Provider<SharedPrefDao> sharedPrefDaoProvider,
      Provider<RamRepository> ramRepositoryProvider, Provider<SmcTracker> smcTrackerProvider,
      Provider<HandleG90NetworkError> handleG90NetworkErrorProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideMemberRepositoryFactory(repositoryConstProvider, customerMemberApiProvider, sharedPrefDaoProvider, ramRepositoryProvider, smcTrackerProvider, handleG90NetworkErrorProvider, ioDispatcherProvider);
  }

  public static MemberRepository provideMemberRepository(RepositoryConst repositoryConst,
      CustomerMemberApi customerMemberApi, SharedPrefDao sharedPref, RamRepository ramRepository,
      SmcTracker smcTracker, HandleG90NetworkError handleG90NetworkError,
      CoroutineDispatcher ioDispatcher) {
    // The result passes through checkNotNullFromProvides before any caller sees it. Keep that call between the module
    // call and the return.
    MemberRepository repository = RepositoryModule.INSTANCE.provideMemberRepository(repositoryConst, customerMemberApi, sharedPref, ramRepository, smcTracker, handleG90NetworkError, ioDispatcher);
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() never receive a null MemberRepository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
