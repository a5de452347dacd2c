/*
 * Supplies a NotificationForTargetDao for injection, with the DaoModule singleton doing the actual
 * work. get() pulls the database from the stored provider and feeds it to the static provide
 * method, which calls the module and checks the DAO for null before handing it back. create just
 * wraps the provider, and no instance is kept between calls.
 */
package jp.co.sellalix.netcvs.customer.core.database.di;

import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase;
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForTargetDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvideNotificationForTargetDaoFactory implements Provider {
  private final Provider<SevenNowDatabase> databaseProvider;

  public DaoModule_ProvideNotificationForTargetDaoFactory(
      Provider<SevenNowDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationForTargetDao get() {
    // Each call re-resolves the database, so any sharing of database instances comes from the
    // provider's own scope, not from this factory.
    return provideNotificationForTargetDao(databaseProvider.get());
  }

  public static DaoModule_ProvideNotificationForTargetDaoFactory create(
      Provider<SevenNowDatabase> databaseProvider) {
    return new DaoModule_ProvideNotificationForTargetDaoFactory(databaseProvider);
  }

  public static NotificationForTargetDao provideNotificationForTargetDao(SevenNowDatabase database) {
    NotificationForTargetDao dao = DaoModule.INSTANCE.provideNotificationForTargetDao(database);
    // Rejects a null result from the module.
    Preconditions.checkNotNullFromProvides(dao);
    // The DAO returned here has already passed the null check above.
    return dao;
  }
}
