/*
 * Wraps the G18 KeyModule string in a stateless Dagger Factory. create() returns a single shared
 * instance, and get() defers to the static provide().
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class G18GoodsDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G18GoodsDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the KeyModule string unchanged after passing it to Preconditions.checkNotNullFromProvides.
   */
  public static String provide() {
    String s = G18GoodsDetailViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(s);
    return s;
  }

  public static final class InstanceHolder {
    /**
     * Initialized when create() first touches InstanceHolder; class-initialization rules make this
     * one instance visible to every thread.
     */
    private static final G18GoodsDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G18GoodsDetailViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
