/*
 * Holds two nested members for G22CampaignCodeInputViewModel: KeyModule returns the ViewModel's
 * fully qualified class name as a string, and BindsModule declares an abstract mapping from it to
 * ViewModel.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import androidx.lifecycle.ViewModel;

public final class G22CampaignCodeInputViewModel_HiltModules {
  private G22CampaignCodeInputViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "jp.co.sellalix.netcvs.customer.feature.order.G22CampaignCodeInputViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(G22CampaignCodeInputViewModel vm);
  }
}
