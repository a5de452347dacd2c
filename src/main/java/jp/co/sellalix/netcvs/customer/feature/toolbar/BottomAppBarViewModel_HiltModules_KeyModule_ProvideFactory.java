package jp.co.sellalix.netcvs.customer.feature.toolbar;

import o8.b_2;

import sc.a_2;

public final class BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory implements a_2<String> {
  /**
   * Returns the same shared instance every time. The factory holds no state, so every caller can
   * use that one object.
   */
  public static BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = BottomAppBarViewModel_HiltModules.KeyModule.provide();
    // This call runs before the key reaches any caller. The key is then returned as read from
    // KeyModule.
    b_2.q(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  /**
   * The holder is initialized on first access from create(), so INSTANCE is built once, lazily.
   */
  public static final class InstanceHolder {
    private static final BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomAppBarViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
