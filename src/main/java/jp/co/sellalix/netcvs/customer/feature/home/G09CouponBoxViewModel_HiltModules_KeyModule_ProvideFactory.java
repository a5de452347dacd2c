/*
 * Turns the G09CouponBoxViewModel key into a javax.inject Provider. get and provide both return
 * KeyModule.provide after Dagger's null check. create returns the single shared instance from
 * InstanceHolder, which is safe to share because the factory holds no fields.
 */
package jp.co.sellalix.netcvs.customer.feature.home;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class G09CouponBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static G09CouponBoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = G09CouponBoxViewModel_HiltModules.KeyModule.provide();
    // Throws if the key is null; a literal key always passes.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  @Override
  public String get() {
    return provide();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily on first access to InstanceHolder, so the shared instance exists only after
     * the first create call.
     */
    private static final G09CouponBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new G09CouponBoxViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
