/*
 * Groups two holders for BottomAppBarViewModel: an abstract binds method that exposes the view
 * model as a ViewModel, and a key method that returns its fully qualified class name.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import androidx.lifecycle.ViewModel;

public final class BottomAppBarViewModel_HiltModules {
  private BottomAppBarViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(BottomAppBarViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarViewModel";
    }
  }
}
