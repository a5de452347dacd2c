/*
 * Supplies the G30OrderFixedViewModel key string as a Factory. get() and the static provide() read
 * KeyModule.provide() and reject null, and create() returns the single instance held in
 * InstanceHolder.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G30OrderFixedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G30OrderFixedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder is set up once, on first access, so each call returns the same stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G30OrderFixedViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null; as a literal, the key never is.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G30OrderFixedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G30OrderFixedViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
