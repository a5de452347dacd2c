/*
 * Wraps ConstModule's FeatureInitConst method as a Provider. The constructor and create() only
 * keep the context provider. get() resolves that provider on every call and forwards the Context
 * to provideFeatureInitConst.
 */
package jp.co.sellalix.netcvs.customer.app.di;

import android.content.Context;

import jp.co.sellalix.netcvs.customer.feature.init.FeatureInitConst;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstModule_ProvideFeatureInitConstFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ConstModule_ProvideFeatureInitConstFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureInitConst get() {
    return provideFeatureInitConst(contextProvider.get());
  }

  public static ConstModule_ProvideFeatureInitConstFactory create(
      Provider<Context> contextProvider) {
    return new ConstModule_ProvideFeatureInitConstFactory(contextProvider);
  }

  public static FeatureInitConst provideFeatureInitConst(Context context) {
    // The module is reached through its INSTANCE field, so this factory never creates a
    // ConstModule of its own. A null return is rejected on the next line.
    FeatureInitConst featureInitConst = ConstModule.INSTANCE.provideFeatureInitConst(context);
    Preconditions.checkNotNullFromProvides(featureInitConst);
    return featureInitConst;
  }
}
