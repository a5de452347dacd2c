/*
 * Wraps ConstModule's NetworkConst method as a Provider. get() reads a Context and delegates to
 * provideNetworkConst, which calls ConstModule.INSTANCE. Because no result is stored, repeated
 * get() calls return whatever the module produces each time.
 */
package jp.co.sellalix.netcvs.customer.app.di;

import android.content.Context;

import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConstModule_ProvideNetworkConstFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ConstModule_ProvideNetworkConstFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConst get() {
    return provideNetworkConst(contextProvider.get());
  }

  public static ConstModule_ProvideNetworkConstFactory create(
      Provider<Context> contextProvider) {
    return new ConstModule_ProvideNetworkConstFactory(contextProvider);
  }

  public static NetworkConst provideNetworkConst(Context context) {
    NetworkConst networkConst = ConstModule.INSTANCE.provideNetworkConst(context);
    // Throws if the module hands back null, so a missing NetworkConst fails at the point where it
    // is provided.
    Preconditions.checkNotNullFromProvides(networkConst);
    return networkConst;
  }
}
