/*
 * Supplies the default CoroutineDispatcher from DispatchersModule.INSTANCE; create() always
 * returns the single factory held in InstanceHolder, and get() delegates to the static
 * providesDefaultDispatcher.
 */
package jp.co.sellalix.netcvs.customer.core.domain.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatchersModule_ProvidesDefaultDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static DispatchersModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    CoroutineDispatcher dispatcher = DispatchersModule.INSTANCE.providesDefaultDispatcher();
    // Dagger's checkNotNull throws NullPointerException when the module returns null, so neither
    // entry point ever hands out a null dispatcher.
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    private static final DispatchersModule_ProvidesDefaultDispatcherFactory INSTANCE = new DispatchersModule_ProvidesDefaultDispatcherFactory();

    private InstanceHolder() {}
  }
}
