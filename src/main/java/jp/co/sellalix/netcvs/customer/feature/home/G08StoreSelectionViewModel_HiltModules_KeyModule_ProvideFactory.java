/*
 * Wraps the G08StoreSelectionViewModel key in a javax.inject Provider. get delegates to the static
 * provide, which reads KeyModule.provide and checks it with Dagger's checkNotNullFromProvides
 * before returning it. create always returns the one stateless instance held in InstanceHolder.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G08StoreSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static G08StoreSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G08StoreSelectionViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null; the key is a literal, so it never is here.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, so the single instance appears only once create is
     * first called.
     */
    private static final G08StoreSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G08StoreSelectionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
