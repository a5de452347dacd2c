/*
 * Supplies the NotificationViewModel key string as a Provider. Both get() and provide() fetch it
 * from KeyModule and throw if the result is null. The factory has no state, so create() always
 * returns the single instance held in InstanceHolder.
 */
package jp.co.sellalix.netcvs.customer.app.notification;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = NotificationViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final NotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
