/*
 * Holds G20CartViewModel's ViewModel binding (BindsModule) and string key (KeyModule).
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class G20CartViewModel_HiltModules {
  private G20CartViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G20CartViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Literal full class name; a rename or move of the class leaves it as written.
      return "jp.co.sellalix.netcvs.customer.feature.order.G20CartViewModel";
    }
  }
}
