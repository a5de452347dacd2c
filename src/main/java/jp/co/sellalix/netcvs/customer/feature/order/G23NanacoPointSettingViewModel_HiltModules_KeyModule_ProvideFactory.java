/*
 * Serves the G23NanacoPointSettingViewModel key string through a stateless Factory whose create()
 * always returns one shared instance.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G23NanacoPointSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G23NanacoPointSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized by the JVM once, on the first call, so every call gets the
    // same object.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call returns the same constant from KeyModule, after passing it through checkNotNullFromProvides.
   */
  public static String provide() {
    String key = G23NanacoPointSettingViewModel_HiltModules.KeyModule.provide();
    // KeyModule.provide returns a literal, so this check cannot throw here.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G23NanacoPointSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G23NanacoPointSettingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
