/*
 * Supplies the MoshiConverterFactory that both Retrofit factories take as input. It needs nothing
 * injected, so every create() returns one shared factory object from a holder class that is loaded
 * on first use.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import dagger.internal.Preconditions;

import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitModule_ProvideMoshiConverterFactoryFactory implements Factory<MoshiConverterFactory> {

    public static final class InstanceHolder {
        /**
         * Built when create() first loads InstanceHolder, and JVM class initialization makes that
         * thread-safe.
         */
        private static final RetrofitModule_ProvideMoshiConverterFactoryFactory INSTANCE = new RetrofitModule_ProvideMoshiConverterFactoryFactory();

        private InstanceHolder() {
        }
    }

    public static RetrofitModule_ProvideMoshiConverterFactoryFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MoshiConverterFactory provideMoshiConverterFactory() {
        MoshiConverterFactory factory = RetrofitModule.INSTANCE.provideMoshiConverterFactory();
        // A null from the module throws here.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public MoshiConverterFactory get() {
        // Each get() goes back to RetrofitModule, since nothing is cached in this class.
        return provideMoshiConverterFactory();
    }
}
