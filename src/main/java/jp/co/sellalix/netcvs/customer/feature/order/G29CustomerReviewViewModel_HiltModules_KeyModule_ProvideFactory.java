/*
 * Provides the G29CustomerReviewViewModel key string through the Factory interface. get() and the
 * static provide() both read KeyModule.provide() and check it for null, and create() returns one
 * instance that every caller shares.
 */
package jp.co.sellalix.netcvs.customer.feature.order;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public final class G29CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static G29CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized once, on first use, so this always returns the same object.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G29CustomerReviewViewModel_HiltModules.KeyModule.provide();
    // Throws on a null key; the key is a literal, so it always passes.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final G29CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G29CustomerReviewViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
