/*
 * Pairs KeywordInputViewModel with Hilt. BindsModule declares an abstract method exposing it as a
 * ViewModel, and KeyModule returns the view model's fully qualified class name as its key.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import androidx.lifecycle.ViewModel;

public final class KeywordInputViewModel_HiltModules {
  private KeywordInputViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(KeywordInputViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.toolbar.KeywordInputViewModel";
    }
  }
}
