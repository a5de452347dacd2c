/*
 * Declares a ViewModel-typed abstract binds method for G12G28TwoColumnsGoodsViewModel and a key
 * string equal to that class's fully qualified name.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G12G28TwoColumnsGoodsViewModel_HiltModules {
  private G12G28TwoColumnsGoodsViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G12G28TwoColumnsGoodsViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.home.G12G28TwoColumnsGoodsViewModel";
    }
  }
}
