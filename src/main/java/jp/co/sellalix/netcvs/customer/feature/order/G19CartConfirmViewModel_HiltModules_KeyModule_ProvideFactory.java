/*
 * Supplies G19CartConfirmViewModel's key string: create() returns one shared, stateless factory
 * whose get() defers to the static provide(), which null-checks KeyModule's literal.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G19CartConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G19CartConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G19CartConfirmViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the key is null; the literal from KeyModule always passes.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G19CartConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G19CartConfirmViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
