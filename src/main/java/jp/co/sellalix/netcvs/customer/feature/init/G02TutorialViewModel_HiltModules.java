/*
 * Groups the Hilt binding holders for G02TutorialViewModel. BindsModule maps it to ViewModel, and
 * KeyModule returns its fully qualified class name as the binding's string key.
 */
package jp.co.sellalix.netcvs.customer.feature.init;

import androidx.lifecycle.ViewModel;

public final class G02TutorialViewModel_HiltModules {
  private G02TutorialViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G02TutorialViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.init.G02TutorialViewModel";
    }
  }
}
