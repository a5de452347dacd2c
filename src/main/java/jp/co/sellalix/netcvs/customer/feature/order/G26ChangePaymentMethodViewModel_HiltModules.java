/*
 * Groups two injection holders for G26ChangePaymentMethodViewModel: BindsModule exposes the view
 * model under the ViewModel type, and KeyModule returns its fully qualified class name as a key.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class G26ChangePaymentMethodViewModel_HiltModules {
  private G26ChangePaymentMethodViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G26ChangePaymentMethodViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.order.G26ChangePaymentMethodViewModel";
    }
  }
}
