/*
 * Wraps G03ListViewModel_HiltModules.KeyModule.provide in a stateless Provider of String. get and
 * the static provide both return that key, and Preconditions rejects a null result.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G03ListViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G03ListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G03ListViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Keeps the single shared instance, built on first use of the holder, which create always
   * returns.
   */
  public static final class InstanceHolder {
    private static final G03ListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G03ListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
