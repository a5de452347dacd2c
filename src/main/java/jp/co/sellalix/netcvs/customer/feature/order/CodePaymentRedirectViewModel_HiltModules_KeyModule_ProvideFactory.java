/*
 * Supplies CodePaymentRedirectViewModel's key string through one shared, stateless factory: get()
 * and provide() both return KeyModule.provide() after a null check.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class CodePaymentRedirectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CodePaymentRedirectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CodePaymentRedirectViewModel_HiltModules.KeyModule.provide();
    // The literal from KeyModule always passes this check. A null would throw NullPointerException
    // here rather than reach callers.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CodePaymentRedirectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodePaymentRedirectViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
