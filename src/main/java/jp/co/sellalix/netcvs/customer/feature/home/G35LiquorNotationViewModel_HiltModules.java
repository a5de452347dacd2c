/*
 * Pairs BindsModule, whose abstract binds method declares G35LiquorNotationViewModel as a
 * ViewModel, with KeyModule, which returns that class's package-qualified name.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G35LiquorNotationViewModel_HiltModules {
  private G35LiquorNotationViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G35LiquorNotationViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.home.G35LiquorNotationViewModel";
    }
  }
}
