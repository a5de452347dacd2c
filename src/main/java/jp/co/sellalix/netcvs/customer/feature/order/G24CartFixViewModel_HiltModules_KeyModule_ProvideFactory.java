package jp.co.sellalix.netcvs.customer.feature.order;

import o8.b_2;

import sc.a_2;

/**
 * Has no state, so create() always hands back the one shared instance.
 */
public final class G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  public static G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the same KeyModule constant on every call, after passing it through b_2.q.
   */
  public static String provide() {
    String key = G24CartFixViewModel_HiltModules.KeyModule.provide();
    b_2.q(key);
    return key;
  }

  /**
   * INSTANCE is initialised on first use of the holder, exactly once, even across threads.
   */
  public static final class InstanceHolder {
    private static final G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G24CartFixViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
