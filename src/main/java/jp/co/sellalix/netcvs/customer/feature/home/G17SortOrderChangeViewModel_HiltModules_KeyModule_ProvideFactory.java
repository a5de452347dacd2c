package jp.co.sellalix.netcvs.customer.feature.home;

import o8.b_2;

import sc.a_2;

public final class G17SortOrderChangeViewModel_HiltModules_KeyModule_ProvideFactory implements a_2 {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the single shared instance. The holder class creates it on first use, once.
   */
  public static G17SortOrderChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the KeyModule string unchanged after passing it to b_2.q.
   */
  public static String provide() {
    String s = G17SortOrderChangeViewModel_HiltModules.KeyModule.provide();
    b_2.q(s);
    return s;
  }

  public static final class InstanceHolder {
    private static final G17SortOrderChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G17SortOrderChangeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
