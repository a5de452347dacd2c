/*
 * Groups two holders for G09CouponBoxViewModel: BindsModule declares it usable as a ViewModel, and
 * KeyModule supplies its fully qualified class name as the key string.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G09CouponBoxViewModel_HiltModules {
  private G09CouponBoxViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G09CouponBoxViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Must match the class's package and name exactly; a rename or move requires editing this
      // literal.
      return "jp.co.sellalix.netcvs.customer.feature.home.G09CouponBoxViewModel";
    }
  }
}
