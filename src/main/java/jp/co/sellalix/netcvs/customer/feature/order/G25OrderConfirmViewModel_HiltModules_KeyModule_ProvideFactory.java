/*
 * Serves the G25OrderConfirmViewModel key string through the Factory interface. get() and the
 * static provide() both read KeyModule.provide() and reject null, while create() hands out one
 * shared factory.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G25OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G25OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder once, on first use, so every create() call returns the
    // same stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G25OrderConfirmViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null; the key is a string literal, so the check always passes.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G25OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G25OrderConfirmViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
