package jp.co.sellalix.netcvs.customer.core.network.interceptor;

import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;

import sc.a_2;

/**
 * Builds a DynamicBaseUrlInterceptor from one held NetworkConst source. The source is only stored
 * here and is read when get() runs.
 */
public final class DynamicBaseUrlInterceptor_Factory implements a_2<DynamicBaseUrlInterceptor> {
  private final a_2<NetworkConst> networkConstProvider;

  public DynamicBaseUrlInterceptor_Factory(a_2<NetworkConst> networkConstProvider) {
    this.networkConstProvider = networkConstProvider;
  }

  @Override
  public DynamicBaseUrlInterceptor get() {
    // Reads the source again on every call, so each call returns a new interceptor.
    return newInstance(networkConstProvider.get());
  }

  public static DynamicBaseUrlInterceptor_Factory create(
      a_2<NetworkConst> networkConstProvider) {
    return new DynamicBaseUrlInterceptor_Factory(networkConstProvider);
  }

  public static DynamicBaseUrlInterceptor newInstance(NetworkConst networkConst) {
    return new DynamicBaseUrlInterceptor(networkConst);
  }
}
