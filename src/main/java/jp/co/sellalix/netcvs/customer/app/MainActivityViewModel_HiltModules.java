/*
 * Groups the declarations for MainActivityViewModel: BindsModule exposes it as a ViewModel, and
 * KeyModule names it by its fully qualified class name.
 */
package jp.co.sellalix.netcvs.customer.app;

import androidx.lifecycle.ViewModel;

public final class MainActivityViewModel_HiltModules {
  private MainActivityViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(MainActivityViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.app" + "."
          + "MainActivityViewModel";
    }
  }
}
