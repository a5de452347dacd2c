/*
 * Supplies the G06AddressInputViewModel key string through one shared factory instance. create()
 * returns the InstanceHolder singleton, and get() delegates to provide(). provide() fetches the
 * string from KeyModule and rejects a null result before returning it.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Hiltでのキー定義をするためのファクトリー
 */
public final class G06AddressInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G06AddressInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G06AddressInputViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The nested holder delays building the singleton until create() first touches it, and relies on
   * JVM class initialization to build it once.
   */
  public static final class InstanceHolder {
    private static final G06AddressInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G06AddressInputViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
