/*
 * Builds DefaultRamRepository objects, which need no dependencies. create returns one shared
 * factory kept in a nested holder class, while get() and newInstance return a new repository each
 * time.
 */
package jp.co.sellalix.netcvs.customer.core.repository;

import javax.inject.Provider;

public final class DefaultRamRepository_Factory implements Provider<DefaultRamRepository> {
  @Override
  public DefaultRamRepository get() {
    return newInstance();
  }

  public static DefaultRamRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultRamRepository newInstance() {
    return new DefaultRamRepository();
  }

  public static final class InstanceHolder {
    private static final DefaultRamRepository_Factory INSTANCE = new DefaultRamRepository_Factory();

    private InstanceHolder() {}
  }
}
