/*
 * Serves the G32NotificationSettingsViewModel key from a singleton factory. create() returns the
 * InstanceHolder instance, and get() routes through provide(), which reads the KeyModule string
 * and rejects null.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G32NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static G32NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G32NotificationSettingsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The nested class delays creation of the single instance until first use, relying on class
   * initialization.
   */
  public static final class InstanceHolder {
    private static final G32NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G32NotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
