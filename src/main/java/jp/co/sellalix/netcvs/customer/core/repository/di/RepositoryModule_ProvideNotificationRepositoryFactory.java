/*
 * Builds a NotificationRepository through RepositoryModule.INSTANCE from a RepositoryConst, two
 * notification DAOs and an IO dispatcher. The Providers are stored at construction and read only
 * inside get(). get() passes them in order to the static provideNotificationRepository, which
 * returns the module's result after Preconditions rejects null. No state is shared between calls
 * apart from the four final Provider fields.
 */
package jp.co.sellalix.netcvs.customer.core.repository.di;

import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao;
import jp.co.sellalix.netcvs.customer.core.domain.repository.NotificationRepository;
import jp.co.sellalix.netcvs.customer.core.repository.RepositoryConst;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<RepositoryConst> repositoryConstProvider;

  private final Provider<NotificationForAllDao> notificationForAllDaoProvider;

  private final Provider<NotificationForTargetDao> notificationForTargetDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the four Providers without reading them, so a null Provider fails later, inside
   * get(). The two DAO parameters have different types, so passing them in swapped order does not
   * compile.
   */
  public RepositoryModule_ProvideNotificationRepositoryFactory(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<NotificationForAllDao> notificationForAllDaoProvider,
      Provider<NotificationForTargetDao> notificationForTargetDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryConstProvider = repositoryConstProvider;
    this.notificationForAllDaoProvider = notificationForAllDaoProvider;
    this.notificationForTargetDaoProvider = notificationForTargetDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotificationRepository get() {
    // Both DAOs are read on every call, so this class never reuses a DAO between calls. Only the
    // Provider values decide whether the same DAO comes back.
    return provideNotificationRepository(repositoryConstProvider.get(), notificationForAllDaoProvider.get(), notificationForTargetDaoProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Returns a new factory on each call, equivalent to calling the constructor with the same four
   * Providers.
   */
  public static RepositoryModule_ProvideNotificationRepositoryFactory create(
      Provider<RepositoryConst> repositoryConstProvider,
      Provider<NotificationForAllDao> notificationForAllDaoProvider,
      Provider<NotificationForTargetDao> notificationForTargetDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RepositoryModule_ProvideNotificationRepositoryFactory(repositoryConstProvider, notificationForAllDaoProvider, notificationForTargetDaoProvider, ioDispatcherProvider);
  }

  public static NotificationRepository provideNotificationRepository(
      RepositoryConst repositoryConst, NotificationForAllDao notificationForAllDao,
      NotificationForTargetDao notificationForTargetDao, CoroutineDispatcher ioDispatcher) {
    NotificationRepository repository = RepositoryModule.INSTANCE.provideNotificationRepository(repositoryConst, notificationForAllDao, notificationForTargetDao, ioDispatcher);
    // A null result from the module makes checkNotNullFromProvides throw NullPointerException, so
    // get() either returns a non-null repository or throws.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
