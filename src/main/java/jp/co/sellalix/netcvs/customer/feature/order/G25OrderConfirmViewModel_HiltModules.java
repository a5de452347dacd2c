/*
 * Groups two injection holders for G25OrderConfirmViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule returns its fully qualified class name as a lookup key.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class G25OrderConfirmViewModel_HiltModules {
  private G25OrderConfirmViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G25OrderConfirmViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.order.G25OrderConfirmViewModel";
    }
  }
}
