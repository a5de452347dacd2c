/*
 * Builds DefaultNotificationRepository instances for Dagger through its Factory interface. It
 * takes no API or G90 error handler. It holds only two DAO providers, one for notifications for
 * all and one for targeted notifications, plus the IO dispatcher. get() resolves the three and
 * passes them to newInstance, which calls the repository constructor.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao;
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DefaultNotificationRepository_Factory implements Factory<DefaultNotificationRepository> {
  private final Provider<NotificationForAllDao> notificationForAllDaoProvider;

  private final Provider<NotificationForTargetDao> notificationForTargetDaoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The providers are kept without null checks, so a missing one causes a NullPointerException
   * only when get() is called.
   */
  public DefaultNotificationRepository_Factory(
      Provider<NotificationForAllDao> notificationForAllDaoProvider,
      Provider<NotificationForTargetDao> notificationForTargetDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.notificationForAllDaoProvider = notificationForAllDaoProvider;
    this.notificationForTargetDaoProvider = notificationForTargetDaoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultNotificationRepository get() {
    // The all-notifications DAO provider is queried before the targeted one, and the dispatcher
    // last. Each call constructs a new repository.
    return newInstance(notificationForAllDaoProvider.get(), notificationForTargetDaoProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultNotificationRepository_Factory create(
      Provider<NotificationForAllDao> notificationForAllDaoProvider,
      Provider<NotificationForTargetDao> notificationForTargetDaoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultNotificationRepository_Factory(notificationForAllDaoProvider, notificationForTargetDaoProvider, ioDispatcherProvider);
  }

  public static DefaultNotificationRepository newInstance(
      NotificationForAllDao notificationForAllDao,
      NotificationForTargetDao notificationForTargetDao, CoroutineDispatcher ioDispatcher) {
    return new DefaultNotificationRepository(notificationForAllDao, notificationForTargetDao, ioDispatcher);
  }
}
