/*
 * Holds the two pieces Hilt pairs for G27OrderStatusButtonViewModel: an abstract binds method that
 * types it as a ViewModel, and a key method that returns the view model's fully qualified class
 * name.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import androidx.lifecycle.ViewModel;

public final class G27OrderStatusButtonViewModel_HiltModules {
  private G27OrderStatusButtonViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G27OrderStatusButtonViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.toolbar.G27OrderStatusButtonViewModel";
    }
  }
}
