/*
 * Binds G34VersionInfoViewModel as a ViewModel through an abstract method. KeyModule supplies its
 * fully qualified class name as a string key.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import androidx.lifecycle.ViewModel;

public final class G34VersionInfoViewModel_HiltModules {
  private G34VersionInfoViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G34VersionInfoViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      // A literal string, so it is not updated if the class is renamed or moved.
      return "jp.co.sellalix.netcvs.customer.feature.mypage.G34VersionInfoViewModel";
    }
  }
}
