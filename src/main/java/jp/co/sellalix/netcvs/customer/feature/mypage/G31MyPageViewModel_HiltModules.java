/*
 * Declares G31MyPageViewModel as a ViewModel through an abstract binds method. A KeyModule returns
 * the class's fully qualified name as a string key.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage;

import androidx.lifecycle.ViewModel;

public final class G31MyPageViewModel_HiltModules {
  private G31MyPageViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G31MyPageViewModel viewModel);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.mypage.G31MyPageViewModel";
    }
  }
}
