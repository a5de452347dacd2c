/*
 * Exposes G01LauncherViewModel's string key as a Provider through one shared instance. get and the
 * static provide both read KeyModule.provide and check the value before returning it.
 */
package jp.co.sellalix.netcvs.customer.app;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G01LauncherViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G01LauncherViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G01LauncherViewModel_HiltModules.KeyModule.provide();
    // Throws instead of passing on a null key.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Holder idiom: the JVM creates this single instance when InstanceHolder is first loaded, on
     * the first create call.
     */
    private static final G01LauncherViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G01LauncherViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
