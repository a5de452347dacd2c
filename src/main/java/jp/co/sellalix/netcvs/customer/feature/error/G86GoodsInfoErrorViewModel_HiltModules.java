/*
 * Groups two nested helpers for G86GoodsInfoErrorViewModel: KeyModule returns the view model's
 * fully qualified class name as a string key, and the abstract BindsModule declares that the view
 * model can stand in as a ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import androidx.lifecycle.ViewModel;

public final class G86GoodsInfoErrorViewModel_HiltModules {
  private G86GoodsInfoErrorViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.error.G86GoodsInfoErrorViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G86GoodsInfoErrorViewModel vm);
  }
}
