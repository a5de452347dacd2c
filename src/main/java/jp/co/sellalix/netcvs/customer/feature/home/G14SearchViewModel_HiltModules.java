/*
 * Binds G14SearchViewModel to an abstract ViewModel-typed method and gives it a key string equal
 * to its fully qualified class name.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import androidx.lifecycle.ViewModel;

public final class G14SearchViewModel_HiltModules {
  private G14SearchViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G14SearchViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.home.G14SearchViewModel";
    }
  }
}
