/*
 * Holds two nested holders for G40ProostIDTokenConfirmRedirectViewModel. BindsModule declares the
 * view model as a ViewModel, and KeyModule returns the view model's fully qualified class name as
 * its string key.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette;

import androidx.lifecycle.ViewModel;

public final class G40ProostIDTokenConfirmRedirectViewModel_HiltModules {
  private G40ProostIDTokenConfirmRedirectViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G40ProostIDTokenConfirmRedirectViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.cigarette.G40ProostIDTokenConfirmRedirectViewModel";
    }
  }
}
