/*
 * Hands out the view-model key string that G34VersionInfoViewModel_HiltModules.KeyModule.provide()
 * returns, through one shared factory instance, and rejects a null key with
 * Preconditions.checkNotNull.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G34VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G34VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G34VersionInfoViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNull(key);
    return key;
  }

  /**
   * Holder idiom: INSTANCE is built when InstanceHolder is first touched, which happens on the
   * first create() call.
   */
  public static final class InstanceHolder {
    private static final G34VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G34VersionInfoViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
