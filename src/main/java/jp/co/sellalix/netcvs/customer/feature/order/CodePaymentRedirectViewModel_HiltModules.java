/*
 * Holds CodePaymentRedirectViewModel's ViewModel binding (BindsModule) and its string key
 * (KeyModule).
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class CodePaymentRedirectViewModel_HiltModules {
  private CodePaymentRedirectViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(CodePaymentRedirectViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // A literal equal to the class's full name, so renaming or moving the class leaves it
      // unchanged.
      return "jp.co.sellalix.netcvs.customer.feature.order.CodePaymentRedirectViewModel";
    }
  }
}
