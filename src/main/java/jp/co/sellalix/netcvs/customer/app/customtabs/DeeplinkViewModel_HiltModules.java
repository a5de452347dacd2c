/*
 * Holds two nested module classes for DeeplinkViewModel: BindsModule exposes it as a ViewModel,
 * and KeyModule supplies its fully qualified class name as a string key.
 */
package jp.co.sellalix.netcvs.customer.app.customtabs;

import androidx.lifecycle.ViewModel;

public final class DeeplinkViewModel_HiltModules {
  private DeeplinkViewModel_HiltModules() {
  }

  public static abstract class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(DeeplinkViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.app.customtabs.DeeplinkViewModel";
    }
  }
}
