package jp.co.sellalix.netcvs.customer.feature.toolbar;

import o8.b_2;

import sc.a_2;

public final class G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  /**
   * Always returns the single shared instance; the factory has no fields to differ between
   * callers.
   */
  public static G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G27OrderStatusButtonViewModel_HiltModules.KeyModule.provide();
    // Runs before the key is handed out. The key itself is returned as read from KeyModule.
    b_2.q(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * The holder is initialized on first use from create(), so INSTANCE is constructed exactly once.
   */
  public static final class InstanceHolder {
    private static final G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G27OrderStatusButtonViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
