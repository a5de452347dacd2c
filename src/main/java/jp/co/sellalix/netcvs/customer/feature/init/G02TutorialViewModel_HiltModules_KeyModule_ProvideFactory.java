/*
 * Wraps G02TutorialViewModel_HiltModules.KeyModule.provide in a stateless Provider of String. Both
 * get and the static provide return that key, and Preconditions rejects a null result.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G02TutorialViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G02TutorialViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G02TutorialViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holds the single shared instance, created when the holder is first used, which create always
   * returns.
   */
  public static final class InstanceHolder {
    private static final G02TutorialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G02TutorialViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
