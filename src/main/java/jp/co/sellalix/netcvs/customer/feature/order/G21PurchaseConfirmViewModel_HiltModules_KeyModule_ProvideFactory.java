/*
 * Serves the G21PurchaseConfirmViewModel key string through a stateless Factory whose create()
 * hands out one shared instance.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G21PurchaseConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G21PurchaseConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder on the first create() call and only once, so every call
    // returns the same object.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call returns the same constant from KeyModule. The value goes through checkNotNullFromProvides before it is
   * returned.
   */
  public static String provide() {
    String key = G21PurchaseConfirmViewModel_HiltModules.KeyModule.provide();
    // KeyModule.provide returns a string literal, so this check cannot throw as the code stands.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G21PurchaseConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G21PurchaseConfirmViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
