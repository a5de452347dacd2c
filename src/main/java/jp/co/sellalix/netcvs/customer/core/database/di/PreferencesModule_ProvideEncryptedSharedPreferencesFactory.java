/*
 * Supplies SharedPreferences for injection by calling the PreferencesModule singleton with a
 * Context from its provider. get() resolves the context and hands it to the static provide method,
 * which asks the module for the preferences and checks them for null before returning them. The
 * factory stores only the context provider, so each get() calls the module again.
 */
package jp.co.sellalix.netcvs.customer.core.database.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreferencesModule_ProvideEncryptedSharedPreferencesFactory implements Provider {
  private final Provider<Context> contextProvider;

  public PreferencesModule_ProvideEncryptedSharedPreferencesFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The context is re-resolved from the provider on every call.
    return provideEncryptedSharedPreferences(contextProvider.get());
  }

  public static PreferencesModule_ProvideEncryptedSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new PreferencesModule_ProvideEncryptedSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideEncryptedSharedPreferences(Context context) {
    SharedPreferences preferences = PreferencesModule.INSTANCE.provideEncryptedSharedPreferences(context);
    // Rejects a null result from the module.
    Preconditions.checkNotNullFromProvides(preferences);
    // Only non-null preferences reach this return.
    return preferences;
  }
}
