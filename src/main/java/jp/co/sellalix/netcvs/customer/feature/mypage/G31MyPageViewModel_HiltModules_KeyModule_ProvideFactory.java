/*
 * Produces the G31MyPageViewModel key string from one shared instance. create() returns the
 * InstanceHolder singleton, and get() delegates to provide(), which checks the KeyModule string
 * for null before returning it.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hiltでのキー定義をするためのファクトリー
 */
public final class G31MyPageViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static G31MyPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G31MyPageViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holder idiom: the singleton is built on first access to create() through JVM class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final G31MyPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G31MyPageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
