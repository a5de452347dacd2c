/*
 * Pairs an abstract binding of G04AddressMapViewModel as a ViewModel with KeyModule, whose provide
 * returns the view model's fully qualified class name as the binding key.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import androidx.lifecycle.ViewModel;

public final class G04AddressMapViewModel_HiltModules {
  private G04AddressMapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G04AddressMapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.init.G04AddressMapViewModel";
    }
  }
}
