/*
 * Serves the G24CartFixViewModel key string through a stateless Factory; create() hands out one
 * shared instance.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM runs InstanceHolder's initializer only once, on first access, so all callers share
    // this object.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the same KeyModule constant on every call, after passing it through checkNotNullFromProvides.
   */
  public static String provide() {
    String key = G24CartFixViewModel_HiltModules.KeyModule.provide();
    // The key comes from a string literal, so this check never fails as written.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
