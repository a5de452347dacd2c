/*
 * Wraps KeyModule's string key in a Provider<String>. get() delegates to the static provide(),
 * which fetches KeyModule.provide() and passes it through Dagger's checkNotNullFromProvides so
 * that a null key fails immediately. Every create() call returns the same instance.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G40ProostIDTokenConfirmRedirectViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * No new factory is made here. The one instance lives in InstanceHolder.
   */
  public static G40ProostIDTokenConfirmRedirectViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G40ProostIDTokenConfirmRedirectViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * INSTANCE is created when this holder is first touched, so the JVM's class-initialization rules
   * make construction lazy and one-time.
   */
  public static final class InstanceHolder {
    private static final G40ProostIDTokenConfirmRedirectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G40ProostIDTokenConfirmRedirectViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
