/*
 * Holds two nested members for G21PurchaseConfirmViewModel: KeyModule returns the ViewModel's
 * fully qualified class name as a string, and BindsModule declares an abstract mapping from it to
 * ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class G21PurchaseConfirmViewModel_HiltModules {
  private G21PurchaseConfirmViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.order.G21PurchaseConfirmViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G21PurchaseConfirmViewModel vm);
  }
}
