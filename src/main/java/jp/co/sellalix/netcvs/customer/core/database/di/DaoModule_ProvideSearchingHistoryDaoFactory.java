/*
 * Supplies a SearchingHistoryDao for injection via the DaoModule singleton. get() obtains the
 * database from its provider and passes it to the static provide method, which asks the module for
 * the DAO and checks it against null before returning it. The factory stores only the provider, so
 * each get() repeats the lookup and the module call.
 */
package jp.co.sellalix.netcvs.customer.core.database.di;

import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase;
import jp.co.sellalix.netcvs.customer.core.database.dao.SearchingHistoryDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvideSearchingHistoryDaoFactory implements Provider {
  private final Provider<SevenNowDatabase> databaseProvider;

  public DaoModule_ProvideSearchingHistoryDaoFactory(Provider<SevenNowDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchingHistoryDao get() {
    // The provider is asked for the database on every call; this factory keeps no copy of it.
    return provideSearchingHistoryDao(databaseProvider.get());
  }

  public static DaoModule_ProvideSearchingHistoryDaoFactory create(
      Provider<SevenNowDatabase> databaseProvider) {
    return new DaoModule_ProvideSearchingHistoryDaoFactory(databaseProvider);
  }

  public static SearchingHistoryDao provideSearchingHistoryDao(SevenNowDatabase database) {
    SearchingHistoryDao dao = DaoModule.INSTANCE.provideSearchingHistoryDao(database);
    // Rejects a null result from the module.
    Preconditions.checkNotNullFromProvides(dao);
    // Any DAO returned here has passed the null check.
    return dao;
  }
}
