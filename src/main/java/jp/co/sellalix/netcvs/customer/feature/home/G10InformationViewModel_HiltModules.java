/*
 * Ties G10InformationViewModel to an abstract binds method typed as ViewModel, and to a fixed
 * string key equal to the view model's fully qualified class name.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G10InformationViewModel_HiltModules {
  private G10InformationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G10InformationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.home.G10InformationViewModel";
    }
  }
}
