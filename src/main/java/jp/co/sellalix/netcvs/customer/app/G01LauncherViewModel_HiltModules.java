/*
 * Holds two module classes for G01LauncherViewModel: KeyModule returns its fully qualified class
 * name as a string key, and BindsModule declares it bound as a ViewModel.
 */
package jp.co.sellalix.netcvs.customer.app;

import androidx.lifecycle.ViewModel;

public final class G01LauncherViewModel_HiltModules {
  private G01LauncherViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.app.G01LauncherViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G01LauncherViewModel viewModel);
  }
}
