/*
 * Supplies the IO CoroutineDispatcher from DispatchersModule.INSTANCE; create() always returns the
 * one factory kept in InstanceHolder, and get() simply calls the static providesIODispatcher.
 */
package jp.co.sellalix.netcvs.customer.core.domain.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DispatchersModule_ProvidesIODispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesIODispatcher();
  }

  public static DispatchersModule_ProvidesIODispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIODispatcher() {
    CoroutineDispatcher dispatcher = DispatchersModule.INSTANCE.providesIODispatcher();
    // A null from the module makes Dagger's checkNotNull throw NullPointerException, so callers
    // never see a null dispatcher.
    Preconditions.checkNotNull(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    private static final DispatchersModule_ProvidesIODispatcherFactory INSTANCE = new DispatchersModule_ProvidesIODispatcherFactory();

    private InstanceHolder() {}
  }
}
