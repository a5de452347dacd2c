/*
 * Exposes G84WebViewViewModel's string key as a Provider through a single shared instance. get and
 * provide both return KeyModule's string after a null check.
 */
package jp.co.sellalix.netcvs.customer.app;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G84WebViewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G84WebViewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G84WebViewViewModel_HiltModules.KeyModule.provide();
    // A null key causes an exception here instead of being returned.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created lazily by the JVM when InstanceHolder is first touched, which happens on the first
     * create call.
     */
    private static final G84WebViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G84WebViewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
