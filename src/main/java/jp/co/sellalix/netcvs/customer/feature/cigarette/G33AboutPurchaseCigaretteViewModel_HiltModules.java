/*
 * Groups two nested holders for G33AboutPurchaseCigaretteViewModel. BindsModule declares the view
 * model as a ViewModel, and KeyModule returns its fully qualified class name as a string key.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette;

import androidx.lifecycle.ViewModel;

public final class G33AboutPurchaseCigaretteViewModel_HiltModules {
  private G33AboutPurchaseCigaretteViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G33AboutPurchaseCigaretteViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.cigarette.G33AboutPurchaseCigaretteViewModel";
    }
  }
}
