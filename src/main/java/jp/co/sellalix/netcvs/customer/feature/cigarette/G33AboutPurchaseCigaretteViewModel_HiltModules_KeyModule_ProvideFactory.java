/*
 * Exposes KeyModule's string key through a Provider<String>. get() and the static provide() both
 * return KeyModule.provide() after Dagger's checkNotNullFromProvides, which throws if the key is
 * null. create() hands out the single shared instance held by InstanceHolder.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G33AboutPurchaseCigaretteViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G33AboutPurchaseCigaretteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G33AboutPurchaseCigaretteViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The JVM initializes INSTANCE on first access to this holder class, so create() gets lazy,
   * one-time construction without explicit locking.
   */
  public static final class InstanceHolder {
    private static final G33AboutPurchaseCigaretteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G33AboutPurchaseCigaretteViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
