/*
 * Supplies an OrderSituationDao for injection by handing the database to the DaoModule singleton.
 * get() resolves the database through its provider, and the static provide method asks the module
 * for the DAO and verifies it is non-null before returning it. create only wraps the provider, and
 * nothing is stored besides it, so results are never reused by this factory.
 */
package jp.co.sellalix.netcvs.customer.core.database.di;

import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase;
import jp.co.sellalix.netcvs.customer.core.database.dao.OrderSituationDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvideOrderSituationDaoFactory implements Provider {
  private final Provider<SevenNowDatabase> databaseProvider;

  public DaoModule_ProvideOrderSituationDaoFactory(Provider<SevenNowDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderSituationDao get() {
    // The database is fetched from the provider anew on each get(), before the module is called.
    return provideOrderSituationDao(databaseProvider.get());
  }

  public static DaoModule_ProvideOrderSituationDaoFactory create(
      Provider<SevenNowDatabase> databaseProvider) {
    return new DaoModule_ProvideOrderSituationDaoFactory(databaseProvider);
  }

  public static OrderSituationDao provideOrderSituationDao(SevenNowDatabase database) {
    OrderSituationDao dao = DaoModule.INSTANCE.provideOrderSituationDao(database);
    // Rejects a null result from the module.
    Preconditions.checkNotNullFromProvides(dao);
    // Only a non-null DAO gets this far.
    return dao;
  }
}
