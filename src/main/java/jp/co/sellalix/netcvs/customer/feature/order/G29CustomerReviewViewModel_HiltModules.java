/*
 * Groups two injection holders for G29CustomerReviewViewModel: BindsModule exposes it as a
 * ViewModel, and KeyModule returns its fully qualified class name as a key.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class G29CustomerReviewViewModel_HiltModules {
  private G29CustomerReviewViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G29CustomerReviewViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.order.G29CustomerReviewViewModel";
    }
  }
}
