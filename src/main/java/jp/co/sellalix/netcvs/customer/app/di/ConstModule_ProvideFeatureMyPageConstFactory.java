/*
 * Wraps ConstModule's FeatureMyPageConst method as a Provider. The only state is the context
 * provider, which is read once for each get(). The static provideFeatureMyPageConst does the real
 * work and can be called directly with an existing Context.
 */
package jp.co.sellalix.netcvs.customer.app.di;

import android.content.Context;

import jp.co.sellalix.netcvs.customer.feature.mypage.FeatureMyPageConst;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstModule_ProvideFeatureMyPageConstFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ConstModule_ProvideFeatureMyPageConstFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureMyPageConst get() {
    return provideFeatureMyPageConst(contextProvider.get());
  }

  public static ConstModule_ProvideFeatureMyPageConstFactory create(
      Provider<Context> contextProvider) {
    return new ConstModule_ProvideFeatureMyPageConstFactory(contextProvider);
  }

  public static FeatureMyPageConst provideFeatureMyPageConst(Context context) {
    // The returned value goes through checkNotNullFromProvides, so callers of this method can rely
    // on a non-null FeatureMyPageConst or an exception.
    FeatureMyPageConst featureMyPageConst = ConstModule.INSTANCE.provideFeatureMyPageConst(context);
    Preconditions.checkNotNullFromProvides(featureMyPageConst);
    return featureMyPageConst;
  }
}
