/*
 * Provides HandleG90NetworkError from HandlerModule.INSTANCE without any inputs. Because of that,
 * every create() returns the same stateless factory object held in InstanceHolder.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.network.HandleG90NetworkError;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerModule_ProvideHandleG90NetworkErrorFactory implements Factory<HandleG90NetworkError> {

    /**
     * The JVM sets INSTANCE the first time create() touches this class, and class initialization
     * is thread-safe, so no locking is needed.
     */
    public static final class InstanceHolder {
        private static final HandlerModule_ProvideHandleG90NetworkErrorFactory INSTANCE = new HandlerModule_ProvideHandleG90NetworkErrorFactory();

        private InstanceHolder() {
        }
    }

    public static HandlerModule_ProvideHandleG90NetworkErrorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HandleG90NetworkError provideHandleG90NetworkError() {
        HandleG90NetworkError error = HandlerModule.INSTANCE.provideHandleG90NetworkError();
        // Throws if the module yields null, so injected handlers are never null.
        Preconditions.checkNotNullFromProvides(error);
        return error;
    }

    @Override
    public HandleG90NetworkError get() {
        // Each get() goes back to the module, since this factory keeps nothing between calls.
        return provideHandleG90NetworkError();
    }
}
