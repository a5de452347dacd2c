/*
 * Groups the declarations for ModalViewModel: BindsModule exposes it as a ViewModel, and KeyModule
 * supplies its key, jp.co.sellalix.netcvs.customer.app.ModalViewModel.
 */
package jp.co.sellalix.netcvs.customer.app;

import androidx.lifecycle.ViewModel;

public final class ModalViewModel_HiltModules {
  private ModalViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ModalViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.app" + "."
          + "ModalViewModel";
    }
  }
}
