/*
 * Supplies the app database for injection by delegating to the DatabaseModule singleton. get()
 * resolves the Context and the DatabaseConst from their two providers, in that argument order, and
 * passes both to the static provide method. That method asks the module to build the database and
 * checks the result for null before returning it. Only the two providers are stored, so any single
 * shared database depends on how this factory or its caller is scoped.
 */
package jp.co.sellalix.netcvs.customer.core.database.di;

import android.content.Context;

import jp.co.sellalix.netcvs.customer.core.database.DatabaseConst;
import jp.co.sellalix.netcvs.customer.core.database.SevenNowDatabase;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideSevenNowDatabaseFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseConst> constantProvider;

  public DatabaseModule_ProvideSevenNowDatabaseFactory(Provider<Context> contextProvider,
      Provider<DatabaseConst> constantProvider) {
    this.contextProvider = contextProvider;
    this.constantProvider = constantProvider;
  }

  @Override
  public SevenNowDatabase get() {
    // The context is obtained before the constant because Java evaluates arguments left to right.
    return provideSevenNowDatabase(contextProvider.get(), constantProvider.get());
  }

  public static DatabaseModule_ProvideSevenNowDatabaseFactory create(
      Provider<Context> contextProvider, Provider<DatabaseConst> constantProvider) {
    return new DatabaseModule_ProvideSevenNowDatabaseFactory(contextProvider, constantProvider);
  }

  public static SevenNowDatabase provideSevenNowDatabase(Context context, DatabaseConst constant) {
    SevenNowDatabase database = DatabaseModule.INSTANCE.provideSevenNowDatabase(context, constant);
    // Rejects a null result from the module.
    Preconditions.checkNotNullFromProvides(database);
    // A database returned here has passed the null check.
    return database;
  }
}
