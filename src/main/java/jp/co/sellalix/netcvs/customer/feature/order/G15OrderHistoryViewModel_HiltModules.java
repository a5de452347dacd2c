/*
 * Holds G15OrderHistoryViewModel's ViewModel binding (BindsModule) and string key (KeyModule).
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class G15OrderHistoryViewModel_HiltModules {
  private G15OrderHistoryViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G15OrderHistoryViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // Literal full class name; it stays as written if the class is renamed or moved.
      return "jp.co.sellalix.netcvs.customer.feature.order.G15OrderHistoryViewModel";
    }
  }
}
