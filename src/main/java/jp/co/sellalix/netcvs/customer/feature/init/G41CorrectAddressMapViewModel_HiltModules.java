/*
 * Binds G41CorrectAddressMapViewModel as a ViewModel through an abstract method. Its KeyModule
 * returns the view model's fully qualified class name as a fixed string key.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import androidx.lifecycle.ViewModel;

public final class G41CorrectAddressMapViewModel_HiltModules {
  private G41CorrectAddressMapViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G41CorrectAddressMapViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // A hard-coded literal, so moving or renaming the class does not update it.
      return "jp.co.sellalix.netcvs.customer.feature.init.G41CorrectAddressMapViewModel";
    }
  }
}
