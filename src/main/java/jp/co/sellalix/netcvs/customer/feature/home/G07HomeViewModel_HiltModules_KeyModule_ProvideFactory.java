/*
 * Exposes the G07HomeViewModel key as a javax.inject Provider. Both get and the static provide
 * read KeyModule.provide, pass the result through Dagger's null check, and return it. create hands
 * out a single shared, stateless instance.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G07HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static G07HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G07HomeViewModel_HiltModules.KeyModule.provide();
    // Throws if the value is null. The key is a string literal, so this check passes.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised, which happens on the first create call.
     * JVM class initialisation ensures only one instance is built, even across threads.
     */
    private static final G07HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G07HomeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
