/*
 * Builds the store Retrofit from NetworkConst, the OkHttpClient with its interceptors and the
 * Moshi converter factory. get() resolves all three providers on every call and hands them to
 * RetrofitModule.INSTANCE, and no built Retrofit is kept between calls.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;

import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitModule_ProvideStoreRetrofitFactory implements Factory<Retrofit> {
    private final Provider<NetworkConst> constantProvider;
    private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * The parameter order is NetworkConst, OkHttpClient, converter, which differs from the order
     * the fields are declared in. The assignments go by field name, so reordering the declarations
     * is harmless, but reordering the parameters changes what create() callers must pass.
     */
    public RetrofitModule_ProvideStoreRetrofitFactory(Provider<NetworkConst> provider, Provider<OkHttpClient> provider2, Provider<MoshiConverterFactory> provider3) {
        this.constantProvider = provider;
        this.okHttpClientProvider = provider2;
        this.moshiConverterFactoryProvider = provider3;
    }

    public static RetrofitModule_ProvideStoreRetrofitFactory create(Provider<NetworkConst> provider, Provider<OkHttpClient> provider2, Provider<MoshiConverterFactory> provider3) {
        return new RetrofitModule_ProvideStoreRetrofitFactory(provider, provider2, provider3);
    }

    public static Retrofit provideStoreRetrofit(NetworkConst nc, OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory) {
        Retrofit retrofit = RetrofitModule.INSTANCE.provideStoreRetrofit(nc, okHttpClient, moshiConverterFactory);
        // If the module returns null, this throws rather than giving the API factories a null
        // Retrofit.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // The arguments follow the parameter order of provideStoreRetrofit, not the field
        // declaration order, and each one is resolved fresh on this call.
        return provideStoreRetrofit(this.constantProvider.get(), this.okHttpClientProvider.get(), this.moshiConverterFactoryProvider.get());
    }
}
