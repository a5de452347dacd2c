/*
 * Serves the G22CampaignCodeInputViewModel key string through a stateless Factory; get() and the
 * static provide() return the same value.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G22CampaignCodeInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G22CampaignCodeInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized by the JVM once, on first use, so each create() returns the
    // same shared factory.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Always yields the same constant from KeyModule, after passing it through checkNotNullFromProvides.
   */
  public static String provide() {
    String key = G22CampaignCodeInputViewModel_HiltModules.KeyModule.provide();
    // The key is a string literal, so this null check never fires as the code stands.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G22CampaignCodeInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G22CampaignCodeInputViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
