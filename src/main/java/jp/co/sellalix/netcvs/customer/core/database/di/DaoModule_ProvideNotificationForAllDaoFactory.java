/*
 * Supplies a NotificationForAllDao for injection through the DaoModule singleton. get() resolves
 * the database from its provider and passes it to the static provide method, which asks the module
 * for the DAO and rejects a null before returning it. The factory holds only the provider, so
 * every get() runs the whole chain again.
 */
package jp.co.sellalix.netcvs.customer.core.database.di;

import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase;
import jp.co.sellalix.netcvs.customer.core.database.dao.NotificationForAllDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvideNotificationForAllDaoFactory implements Provider {
  private final Provider<SevenNowDatabase> databaseProvider;

  public DaoModule_ProvideNotificationForAllDaoFactory(
      Provider<SevenNowDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public NotificationForAllDao get() {
    // Resolution order is fixed: the database is obtained first, and only then is the module asked
    // for the DAO.
    return provideNotificationForAllDao(databaseProvider.get());
  }

  public static DaoModule_ProvideNotificationForAllDaoFactory create(
      Provider<SevenNowDatabase> databaseProvider) {
    return new DaoModule_ProvideNotificationForAllDaoFactory(databaseProvider);
  }

  public static NotificationForAllDao provideNotificationForAllDao(SevenNowDatabase database) {
    NotificationForAllDao dao = DaoModule.INSTANCE.provideNotificationForAllDao(database);
    // Rejects a null result from the module.
    Preconditions.checkNotNullFromProvides(dao);
    // Only a non-null DAO reaches this return.
    return dao;
  }
}
