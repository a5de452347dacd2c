/*
 * Holds two parts for G06AddressInputViewModel: an abstract binds method that types it as a
 * ViewModel, and a KeyModule that returns its fully qualified class name as a string key.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import androidx.lifecycle.ViewModel;

public final class G06AddressInputViewModel_HiltModules {
  private G06AddressInputViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G06AddressInputViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // This literal is not derived from the class, so renaming or moving the view model leaves it
      // unchanged.
      return "jp.co.sellalix.netcvs.customer.feature.init.G06AddressInputViewModel";
    }
  }
}
