/*
 * Groups two nested helpers for G88LoginSkipViewModel: KeyModule returns the view model's fully
 * qualified class name as a string key, and the abstract BindsModule declares that the view model
 * can stand in as a ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import androidx.lifecycle.ViewModel;

public final class G88LoginSkipViewModel_HiltModules {
  private G88LoginSkipViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.error.G88LoginSkipViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G88LoginSkipViewModel vm);
  }
}
