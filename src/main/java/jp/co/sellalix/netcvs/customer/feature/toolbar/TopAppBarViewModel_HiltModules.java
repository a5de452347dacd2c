/*
 * Registers TopAppBarViewModel for Hilt. BindsModule's abstract binds method exposes it as a
 * ViewModel, and KeyModule.provide returns its fully qualified class name as the lookup key.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar;

import androidx.lifecycle.ViewModel;

public final class TopAppBarViewModel_HiltModules {
  private TopAppBarViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(TopAppBarViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarViewModel";
    }
  }
}
