/*
 * Exposes the G14 search view model key through a Provider with no state. get and provide both go
 * through KeyModule.provide, and create returns one cached instance.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G14SearchViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G14SearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G14SearchViewModel_HiltModules.KeyModule.provide();
    // Turns a null key into an immediate NullPointerException, so provide never returns null.
    Preconditions.checkNotNull(key);
    return key;
  }

  /**
   * INSTANCE is initialized once, lazily, when create first loads this holder class.
   */
  public static final class InstanceHolder {
    private static final G14SearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G14SearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
