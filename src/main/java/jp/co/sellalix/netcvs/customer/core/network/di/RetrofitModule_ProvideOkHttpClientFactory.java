/*
 * Builds the OkHttpClient from three injected parts: the dynamic base-URL interceptor,
 * NetworkConst and the request-header interceptor. get() resolves all three providers and passes
 * them to RetrofitModule.INSTANCE. The resulting client is one of the inputs taken by the store
 * Retrofit factory.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;
import jp.co.sellalix.netcvs.customer.core.network.interceptor.DynamicBaseUrlInterceptor;
import jp.co.sellalix.netcvs.customer.core.network.interceptor.RequestHeaderInterceptor;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    /**
     * Each field holds a provider rather than a value, so the dependencies are fetched anew each
     * time get() runs.
     */
    private final Provider<DynamicBaseUrlInterceptor> baseUrlInterceptorProvider;
    private final Provider<NetworkConst> constantProvider;
    private final Provider<RequestHeaderInterceptor> requestHeaderInterceptorProvider;

    /**
     * The arguments arrive in the order base-URL interceptor, NetworkConst, header interceptor.
     * Each Provider's type argument fixes its slot, so passing them in a swapped order fails to
     * compile.
     */
    public RetrofitModule_ProvideOkHttpClientFactory(Provider<DynamicBaseUrlInterceptor> provider, Provider<NetworkConst> provider2, Provider<RequestHeaderInterceptor> provider3) {
        this.baseUrlInterceptorProvider = provider;
        this.constantProvider = provider2;
        this.requestHeaderInterceptorProvider = provider3;
    }

    public static RetrofitModule_ProvideOkHttpClientFactory create(Provider<DynamicBaseUrlInterceptor> provider, Provider<NetworkConst> provider2, Provider<RequestHeaderInterceptor> provider3) {
        return new RetrofitModule_ProvideOkHttpClientFactory(provider, provider2, provider3);
    }

    public static OkHttpClient provideOkHttpClient(DynamicBaseUrlInterceptor baseUrlInterceptor, NetworkConst nc, RequestHeaderInterceptor requestHeaderInterceptor) {
        OkHttpClient client = RetrofitModule.INSTANCE.provideOkHttpClient(baseUrlInterceptor, nc, requestHeaderInterceptor);
        // If the module returns null, this throws before the client reaches the Retrofit factory.
        Preconditions.checkNotNullFromProvides(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // Java evaluates the arguments left to right, so the providers resolve in the parameter
        // order of provideOkHttpClient. That happens on every call, because no client is cached
        // here.
        return provideOkHttpClient(this.baseUrlInterceptorProvider.get(), this.constantProvider.get(), this.requestHeaderInterceptorProvider.get());
    }
}
