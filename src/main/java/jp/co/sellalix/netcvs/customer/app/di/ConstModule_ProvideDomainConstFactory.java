/*
 * Wraps ConstModule's DomainConst method as a Provider. Each get() first pulls a Context from
 * contextProvider and then asks ConstModule.INSTANCE for the value. The static provideDomainConst
 * also serves callers that already hold a context.
 */
package jp.co.sellalix.netcvs.customer.app.di;

import android.content.Context;

import jp.co.sellalix.netcvs.customer.core.domain.DomainConst;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstModule_ProvideDomainConstFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ConstModule_ProvideDomainConstFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DomainConst get() {
    return provideDomainConst(contextProvider.get());
  }

  public static ConstModule_ProvideDomainConstFactory create(
      Provider<Context> contextProvider) {
    return new ConstModule_ProvideDomainConstFactory(contextProvider);
  }

  public static DomainConst provideDomainConst(Context context) {
    DomainConst domainConst = ConstModule.INSTANCE.provideDomainConst(context);
    // A null result from the module stops here with an exception instead of reaching whoever
    // injected DomainConst.
    Preconditions.checkNotNullFromProvides(domainConst);
    return domainConst;
  }
}
