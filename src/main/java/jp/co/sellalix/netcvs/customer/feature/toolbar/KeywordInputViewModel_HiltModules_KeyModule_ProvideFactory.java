/*
 * Provides the KeywordInputViewModel key string through a stateless Factory. provide fetches
 * KeyModule's class-name string and runs checkNotNullFromProvides on it, get simply calls provide,
 * and create returns the lazily built single instance from InstanceHolder.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeywordInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static KeywordInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return KeywordInputViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = KeywordInputViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialized on first access to InstanceHolder, so every create call shares this one object.
     */
    private static final KeywordInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KeywordInputViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
