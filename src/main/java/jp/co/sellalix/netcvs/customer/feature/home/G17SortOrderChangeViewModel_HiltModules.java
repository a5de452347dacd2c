/*
 * Pairs a BindsModule that declares G17SortOrderChangeViewModel as a ViewModel with a KeyModule
 * returning that class's package-qualified name, which must be kept in step if the class moves.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G17SortOrderChangeViewModel_HiltModules {
  private G17SortOrderChangeViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G17SortOrderChangeViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.home.G17SortOrderChangeViewModel";
    }
  }
}
