/*
 * Pairs two holders that cannot be instantiated: BindsModule declares G07HomeViewModel usable as a
 * ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G07HomeViewModel_HiltModules {
  private G07HomeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G07HomeViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // The literal must track the class's package and name by hand, because a rename does not
      // update it.
      return "jp.co.sellalix.netcvs.customer.feature.home.G07HomeViewModel";
    }
  }
}
