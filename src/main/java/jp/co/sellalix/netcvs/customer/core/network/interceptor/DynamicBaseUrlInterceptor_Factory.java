/*
 * Builds DynamicBaseUrlInterceptor objects for dependency injection. The factory keeps a
 * NetworkConst provider, and each get() call pulls a NetworkConst from it and passes it to
 * newInstance, which runs the constructor.
 */
package jp.co.sellalix.netcvs.customer.core.network.interceptor;

import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicBaseUrlInterceptor_Factory implements Factory<DynamicBaseUrlInterceptor> {
  private final Provider<NetworkConst> networkConstProvider;

  public DynamicBaseUrlInterceptor_Factory(Provider<NetworkConst> networkConstProvider) {
    this.networkConstProvider = networkConstProvider;
  }

  @Override
  public DynamicBaseUrlInterceptor get() {
    // Asks the provider again on every call, so each interceptor gets whatever NetworkConst the
    // provider returns at that moment.
    return newInstance(networkConstProvider.get());
  }

  public static DynamicBaseUrlInterceptor_Factory create(
      Provider<NetworkConst> networkConstProvider) {
    return new DynamicBaseUrlInterceptor_Factory(networkConstProvider);
  }

  public static DynamicBaseUrlInterceptor newInstance(NetworkConst networkConst) {
    return new DynamicBaseUrlInterceptor(networkConst);
  }
}
