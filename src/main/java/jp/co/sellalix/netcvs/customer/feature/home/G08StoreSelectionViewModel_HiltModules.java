/*
 * Groups two holders for G08StoreSelectionViewModel: BindsModule declares it usable as a
 * ViewModel, and KeyModule returns its fully qualified class name as the key string.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G08StoreSelectionViewModel_HiltModules {
  private G08StoreSelectionViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G08StoreSelectionViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must equal the class's package and name; a rename or move needs this literal changed by
      // hand.
      return "jp.co.sellalix.netcvs.customer.feature.home.G08StoreSelectionViewModel";
    }
  }
}
