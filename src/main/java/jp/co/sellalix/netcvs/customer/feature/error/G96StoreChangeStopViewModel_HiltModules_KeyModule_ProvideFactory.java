/*
 * Supplies the G96 view model key string through Provider<String>. get() calls the static
 * provide(), which reads KeyModule.provide() and passes the value through Dagger's null check.
 */
package jp.co.sellalix.netcvs.customer.feature.error;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G96StoreChangeStopViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G96StoreChangeStopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String s = G96StoreChangeStopViewModel_HiltModules.KeyModule.provide();
    // checkNotNull throws NullPointerException for a null value. The key literal is never null, so
    // this call just returns.
    Preconditions.checkNotNull(s);
    return s;
  }

  public static final class InstanceHolder {
    private static final G96StoreChangeStopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G96StoreChangeStopViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
