/*
 * Groups two nested module classes for NotificationViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule returns its fully qualified class name as the key string.
 */
package jp.co.sellalix.netcvs.customer.app.notification;

import androidx.lifecycle.ViewModel;

public final class NotificationViewModel_HiltModules {
  private NotificationViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(NotificationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.app.notification.NotificationViewModel";
    }
  }
}
