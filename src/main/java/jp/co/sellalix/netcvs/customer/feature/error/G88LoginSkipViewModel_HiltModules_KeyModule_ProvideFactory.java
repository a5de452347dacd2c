/*
 * Exposes the G88LoginSkipViewModel key string through the Provider interface. get and the static
 * provide both read KeyModule.provide and reject a null result through checkNotNullFromProvides.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G88LoginSkipViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G88LoginSkipViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless and shared. InstanceHolder creates it once, on first access.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G88LoginSkipViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G88LoginSkipViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G88LoginSkipViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
