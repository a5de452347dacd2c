/*
 * Exposes the BottomAppBarViewModel key string as a Dagger Factory. provide reads
 * KeyModule.provide and passes the value through checkNotNullFromProvides before returning it. get
 * delegates to provide, and create hands out one shared instance.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = BottomAppBarViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    /**
     * Sits in a nested class so the single instance is created only when create first touches
     * InstanceHolder.
     */
    private static final BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
