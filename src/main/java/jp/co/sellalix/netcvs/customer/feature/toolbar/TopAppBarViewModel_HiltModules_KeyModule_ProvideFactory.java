/*
 * Turns the TopAppBarViewModel key string into a Factory of String. provide calls
 * KeyModule.provide, verifies the result with checkNotNullFromProvides and returns it. get
 * delegates to provide.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopAppBarViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  public static TopAppBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every create call returns the same InstanceHolder instance
    // instead of allocating a new one.
    return TopAppBarViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = TopAppBarViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    private static final TopAppBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopAppBarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
