/*
 * Supplies a SharedPrefDao for injection through the DaoModule singleton, using SharedPreferences
 * from its provider. get() resolves the preferences first and passes them to the static provide
 * method, which asks the module for the DAO and rejects a null result. Unlike
 * SharedPrefDao_Factory, construction here goes through the module rather than a direct
 * constructor call.
 */
package jp.co.sellalix.netcvs.customer.core.database.di;

import android.content.SharedPreferences;

import jp.co.sellalix.netcvs.customer.core.database.dao.SharedPrefDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvideSharedPrefDaoFactory implements Provider {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public DaoModule_ProvideSharedPrefDaoFactory(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public SharedPrefDao get() {
    // The preferences are fetched from the provider on each get(); nothing is cached here.
    return provideSharedPrefDao(sharedPrefProvider.get());
  }

  public static DaoModule_ProvideSharedPrefDaoFactory create(
      Provider<SharedPreferences> sharedPrefProvider) {
    return new DaoModule_ProvideSharedPrefDaoFactory(sharedPrefProvider);
  }

  public static SharedPrefDao provideSharedPrefDao(SharedPreferences sharedPref) {
    SharedPrefDao dao = DaoModule.INSTANCE.provideSharedPrefDao(sharedPref);
    // Rejects a null result from the module.
    Preconditions.checkNotNullFromProvides(dao);
    // Only a non-null DAO is returned.
    return dao;
  }
}
