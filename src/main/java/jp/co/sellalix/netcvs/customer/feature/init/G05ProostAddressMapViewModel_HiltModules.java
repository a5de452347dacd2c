/*
 * Pairs an abstract binding of G05ProostAddressMapViewModel as a ViewModel with KeyModule, whose
 * provide returns the view model's fully qualified class name as the key for that binding.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import androidx.lifecycle.ViewModel;

public final class G05ProostAddressMapViewModel_HiltModules {
  private G05ProostAddressMapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G05ProostAddressMapViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.init.G05ProostAddressMapViewModel";
    }
  }
}
