/*
 * Holds two nested members for G23NanacoPointSettingViewModel: KeyModule returns the ViewModel's
 * fully qualified class name as a string, and BindsModule declares an abstract mapping from it to
 * ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class G23NanacoPointSettingViewModel_HiltModules {
  private G23NanacoPointSettingViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.order.G23NanacoPointSettingViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G23NanacoPointSettingViewModel vm);
  }
}
