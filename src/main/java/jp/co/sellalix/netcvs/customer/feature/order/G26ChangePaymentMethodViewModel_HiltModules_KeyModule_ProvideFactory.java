/*
 * Supplies the G26ChangePaymentMethodViewModel key string as a Factory. get() delegates to the
 * static provide(), which reads KeyModule.provide() and rejects null, and create() always returns
 * the single instance held in InstanceHolder.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G26ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G26ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only once, on first use, so each call yields the same object;
    // sharing it works because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G26ChangePaymentMethodViewModel_HiltModules.KeyModule.provide();
    // Raises an exception on a null key; KeyModule returns a literal, so this never fails.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G26ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G26ChangePaymentMethodViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
