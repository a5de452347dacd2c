/*
 * Types G32NotificationSettingsViewModel as a ViewModel via an abstract binds method. KeyModule
 * returns its fully qualified class name as a fixed string key.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import androidx.lifecycle.ViewModel;

public final class G32NotificationSettingsViewModel_HiltModules {
  private G32NotificationSettingsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G32NotificationSettingsViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This string is written out literally, so it does not follow a rename or a package move of
      // the class.
      return "jp.co.sellalix.netcvs.customer.feature.mypage.G32NotificationSettingsViewModel";
    }
  }
}
