/*
 * Defines the G96 view model's string key, its fully qualified class name, and an abstract binds
 * method that exposes G96StoreChangeStopViewModel as an androidx ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import androidx.lifecycle.ViewModel;

public final class G96StoreChangeStopViewModel_HiltModules {
  private G96StoreChangeStopViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.error.G96StoreChangeStopViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G96StoreChangeStopViewModel viewModel);
  }
}
