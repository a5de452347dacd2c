/*
 * Supplies the RequestHeaderInterceptor used by the OkHttpClient factory. With no inputs, it is
 * served by one shared factory object from InstanceHolder, and each get() asks RetrofitModule
 * again rather than reusing a result.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitModule_ProvideRequestHeaderInterceptorFactory implements Factory<RequestHeaderInterceptor> {

    public static final class InstanceHolder {
        /**
         * Set on the first create() call, when the JVM loads the holder class; class
         * initialization is thread-safe, so concurrent first calls still see a single object.
         */
        private static final RetrofitModule_ProvideRequestHeaderInterceptorFactory INSTANCE = new RetrofitModule_ProvideRequestHeaderInterceptorFactory();

        private InstanceHolder() {
        }
    }

    public static RetrofitModule_ProvideRequestHeaderInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static RequestHeaderInterceptor provideRequestHeaderInterceptor() {
        RequestHeaderInterceptor interceptor = RetrofitModule.INSTANCE.provideRequestHeaderInterceptor();
        // A null interceptor from the module throws here.
        Preconditions.checkNotNullFromProvides(interceptor);
        return interceptor;
    }

    @Override
    public RequestHeaderInterceptor get() {
        return provideRequestHeaderInterceptor();
    }
}
