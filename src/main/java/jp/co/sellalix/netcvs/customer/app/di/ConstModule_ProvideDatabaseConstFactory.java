/*
 * Wraps ConstModule's DatabaseConst method as a Provider. get() resolves a Context from the stored
 * provider and passes it to provideDatabaseConst. That method calls ConstModule.INSTANCE and fails
 * through checkNotNullFromProvides if the module returns null.
 */
package jp.co.sellalix.netcvs.customer.app.di;

import android.content.Context;

import jp.co.sellalix.netcvs.customer.core.database.DatabaseConst;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstModule_ProvideDatabaseConstFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ConstModule_ProvideDatabaseConstFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseConst get() {
    // Nothing is cached here, so each call resolves the context again and asks the module for a
    // fresh result.
    return provideDatabaseConst(contextProvider.get());
  }

  public static ConstModule_ProvideDatabaseConstFactory create(
      Provider<Context> contextProvider) {
    return new ConstModule_ProvideDatabaseConstFactory(contextProvider);
  }

  public static DatabaseConst provideDatabaseConst(Context context) {
    DatabaseConst databaseConst = ConstModule.INSTANCE.provideDatabaseConst(context);
    Preconditions.checkNotNullFromProvides(databaseConst);
    return databaseConst;
  }
}
