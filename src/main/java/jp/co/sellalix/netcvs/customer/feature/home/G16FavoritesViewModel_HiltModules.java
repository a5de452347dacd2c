/*
 * Groups two holders for G16FavoritesViewModel: BindsModule declares it as a ViewModel, and
 * KeyModule returns its package-qualified class name as a constant string.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G16FavoritesViewModel_HiltModules {
  private G16FavoritesViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G16FavoritesViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.home.G16FavoritesViewModel";
    }
  }
}
