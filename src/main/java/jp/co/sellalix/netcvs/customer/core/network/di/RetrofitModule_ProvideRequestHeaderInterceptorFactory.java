package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor;

import o8.b_2;

import sc.a_2;

public final class RetrofitModule_ProvideRequestHeaderInterceptorFactory implements a_2<RequestHeaderInterceptor> {

    /**
     * Holder defers building the stateless factory until create() is first called. JVM class
     * initialisation runs that exactly once.
     */
    public static final class InstanceHolder {
        private static final RetrofitModule_ProvideRequestHeaderInterceptorFactory INSTANCE = new RetrofitModule_ProvideRequestHeaderInterceptorFactory();

        private InstanceHolder() {
        }
    }

    public static RetrofitModule_ProvideRequestHeaderInterceptorFactory create() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Each call asks RetrofitModule anew, so any caching of the interceptor depends on the module,
     * not on this class.
     */
    public static RequestHeaderInterceptor provideRequestHeaderInterceptor() {
        RequestHeaderInterceptor interceptor = RetrofitModule.INSTANCE.provideRequestHeaderInterceptor();
        b_2.q(interceptor);
        return interceptor;
    }

    @Override
    public RequestHeaderInterceptor get() {
        return provideRequestHeaderInterceptor();
    }
}
