/*
 * Supplies the ModalViewModel key string as a Provider. The factory holds no state, so create
 * hands out the single instance from InstanceHolder, made when that holder class is first loaded.
 */
package jp.co.sellalix.netcvs.customer.app;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static ModalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ModalViewModel_HiltModules.KeyModule.provide();
    // A null key fails here instead of later.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ModalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModalViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
