/*
 * Holds two module classes for G84WebViewViewModel: KeyModule returns its fully qualified class
 * name as a string key, and BindsModule binds it as a ViewModel.
 */
package jp.co.sellalix.netcvs.customer.app;

import androidx.lifecycle.ViewModel;

public final class G84WebViewViewModel_HiltModules {
  private G84WebViewViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.app.G84WebViewViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G84WebViewViewModel viewModel);
  }
}
