/*
 * Exposes the G27OrderStateViewModel key string as a Factory. Both get() and the static provide()
 * read KeyModule.provide() and reject null, and create() returns one instance that every caller
 * shares.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G27OrderStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G27OrderStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is set up once, on first access, so repeated calls return the same
    // stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G27OrderStateViewModel_HiltModules.KeyModule.provide();
    // Throws on null; because the key is a literal, it never does.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G27OrderStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G27OrderStateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
