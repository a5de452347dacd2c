/*
 * Wraps the G27OrderStatusButtonViewModel key in a Factory of String. Both get and the static
 * provide return KeyModule's name after checkNotNullFromProvides verifies it is not null. Because
 * the factory keeps no state, create returns the same holder instance on every call.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G27OrderStatusButtonViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    private static final G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
