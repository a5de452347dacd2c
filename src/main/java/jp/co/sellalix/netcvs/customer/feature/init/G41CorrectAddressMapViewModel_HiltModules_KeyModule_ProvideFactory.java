/*
 * Exposes the G41CorrectAddressMapViewModel key through a single lazily created factory. create()
 * hands back the InstanceHolder instance, and get() and provide() both yield the KeyModule string
 * after a not-null check.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class G41CorrectAddressMapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G41CorrectAddressMapViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G41CorrectAddressMapViewModel_HiltModules.KeyModule.provide();
    // A null here would throw at once, so no null key ever reaches callers.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G41CorrectAddressMapViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G41CorrectAddressMapViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
