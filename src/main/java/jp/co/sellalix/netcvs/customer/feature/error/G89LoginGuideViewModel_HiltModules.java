/*
 * Pairs a string key, the view model's fully qualified class name from KeyModule, with
 * BindsModule's abstract binds method, which exposes G89LoginGuideViewModel as an androidx
 * ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import androidx.lifecycle.ViewModel;

public final class G89LoginGuideViewModel_HiltModules {
  private G89LoginGuideViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.error.G89LoginGuideViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G89LoginGuideViewModel viewModel);
  }
}
