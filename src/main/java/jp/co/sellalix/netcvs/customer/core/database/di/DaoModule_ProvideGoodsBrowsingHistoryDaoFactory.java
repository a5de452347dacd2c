/*
 * Supplies a GoodsBrowsingHistoryDao for injection by delegating to the DaoModule singleton. get()
 * first resolves the database from its provider, then hands it to the static provide method, which
 * calls the module and checks the result before returning it. create only wraps the provider, and
 * nothing is cached, so each get() repeats both calls.
 */
package jp.co.sellalix.netcvs.customer.core.database.di;

import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase;
import jp.co.sellalix.netcvs.customer.core.database.dao.GoodsBrowsingHistoryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvideGoodsBrowsingHistoryDaoFactory implements Provider {
  private final Provider<SevenNowDatabase> databaseProvider;

  public DaoModule_ProvideGoodsBrowsingHistoryDaoFactory(
      Provider<SevenNowDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GoodsBrowsingHistoryDao get() {
    // The database provider is queried on every call, so whether the same database comes back
    // depends on how that provider is scoped.
    return provideGoodsBrowsingHistoryDao(databaseProvider.get());
  }

  public static DaoModule_ProvideGoodsBrowsingHistoryDaoFactory create(
      Provider<SevenNowDatabase> databaseProvider) {
    return new DaoModule_ProvideGoodsBrowsingHistoryDaoFactory(databaseProvider);
  }

  public static GoodsBrowsingHistoryDao provideGoodsBrowsingHistoryDao(SevenNowDatabase database) {
    GoodsBrowsingHistoryDao dao = DaoModule.INSTANCE.provideGoodsBrowsingHistoryDao(database);
    // Rejects a null result from the module.
    Preconditions.checkNotNullFromProvides(dao);
    // Reached only when dao is non-null; a null result makes the check above throw instead.
    return dao;
  }
}
