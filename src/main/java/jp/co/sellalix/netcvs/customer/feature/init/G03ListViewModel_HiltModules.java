/*
 * Pairs an abstract binding of G03ListViewModel as a ViewModel with KeyModule, whose provide
 * returns the view model's fully qualified class name as its key.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import androidx.lifecycle.ViewModel;

public final class G03ListViewModel_HiltModules {
  private G03ListViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G03ListViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.init.G03ListViewModel";
    }
  }
}
