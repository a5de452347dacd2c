/*
 * Holds the G90 view model's string key, its fully qualified class name, and an abstract binds
 * method that types G90NetworkErrorViewModel as an androidx ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import androidx.lifecycle.ViewModel;

public final class G90NetworkErrorViewModel_HiltModules {
  private G90NetworkErrorViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G90NetworkErrorViewModel viewModel);
  }
}
