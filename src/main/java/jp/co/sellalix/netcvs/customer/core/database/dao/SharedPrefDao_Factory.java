/*
 * Builds SharedPrefDao instances for injection. get() asks the SharedPreferences provider for a
 * value on every call and passes it to newInstance, which constructs a fresh SharedPrefDao; create
 * only wraps the provider, and nothing is cached here.
 */
package jp.co.sellalix.netcvs.customer.core.database.dao;

import android.content.SharedPreferences;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class SharedPrefDao_Factory implements Provider {
  private final Provider<SharedPreferences> sharedPrefProvider;

  public SharedPrefDao_Factory(Provider<SharedPreferences> sharedPrefProvider) {
    this.sharedPrefProvider = sharedPrefProvider;
  }

  @Override
  public SharedPrefDao get() {
    return newInstance(sharedPrefProvider.get());
  }

  public static SharedPrefDao_Factory create(Provider<SharedPreferences> sharedPrefProvider) {
    return new SharedPrefDao_Factory(sharedPrefProvider);
  }

  public static SharedPrefDao newInstance(SharedPreferences sharedPref) {
    return new SharedPrefDao(sharedPref);
  }
}
