/*
 * Gives G13GoodsListSearchCategoryViewModel a ViewModel-typed abstract binds declaration and a
 * constant key string equal to its fully qualified class name.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G13GoodsListSearchCategoryViewModel_HiltModules {
  private G13GoodsListSearchCategoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G13GoodsListSearchCategoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.home.G13GoodsListSearchCategoryViewModel";
    }
  }
}
