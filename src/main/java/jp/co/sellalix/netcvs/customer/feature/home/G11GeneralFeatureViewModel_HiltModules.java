/*
 * Pairs G11GeneralFeatureViewModel with a ViewModel-typed abstract binds method and a constant key
 * string holding its fully qualified class name.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G11GeneralFeatureViewModel_HiltModules {
  private G11GeneralFeatureViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G11GeneralFeatureViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.home.G11GeneralFeatureViewModel";
    }
  }
}
