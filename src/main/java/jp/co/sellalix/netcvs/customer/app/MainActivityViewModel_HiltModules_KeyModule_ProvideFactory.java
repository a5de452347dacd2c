/*
 * Supplies the MainActivityViewModel key string as a Provider. create returns the one instance
 * held by InstanceHolder, and get and provide both read the key from
 * MainActivityViewModel_HiltModules.KeyModule.
 */
package jp.co.sellalix.netcvs.customer.app;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static MainActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = MainActivityViewModel_HiltModules.KeyModule.provide();
    // Rejects a null key here, before it reaches any caller.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final MainActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainActivityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
