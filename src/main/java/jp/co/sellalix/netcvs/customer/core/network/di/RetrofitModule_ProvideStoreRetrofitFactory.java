package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.network.NetworkConst;

import o8.b_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import sc.a_2;

/**
 * Builds the store Retrofit from constants, an OkHttpClient and the Moshi converter. All three
 * come through providers resolved only in get().
 */
public final class RetrofitModule_ProvideStoreRetrofitFactory implements a_2<Retrofit> {
    private final a_2<NetworkConst> constantProvider;
    private final a_2<MoshiConverterFactory> moshiConverterFactoryProvider;
    private final a_2<OkHttpClient> okHttpClientProvider;

    /**
     * Fields are declared in another order than the parameters. provider2 is the client and
     * provider3 the converter, and swapping them would not compile.
     */
    public RetrofitModule_ProvideStoreRetrofitFactory(a_2<NetworkConst> provider, a_2<OkHttpClient> provider2, a_2<MoshiConverterFactory> provider3) {
        this.constantProvider = provider;
        this.okHttpClientProvider = provider2;
        this.moshiConverterFactoryProvider = provider3;
    }

    public static RetrofitModule_ProvideStoreRetrofitFactory create(a_2<NetworkConst> provider, a_2<OkHttpClient> provider2, a_2<MoshiConverterFactory> provider3) {
        return new RetrofitModule_ProvideStoreRetrofitFactory(provider, provider2, provider3);
    }

    public static Retrofit provideStoreRetrofit(NetworkConst nc, OkHttpClient okHttpClient, MoshiConverterFactory moshiConverterFactory) {
        Retrofit retrofit = RetrofitModule.INSTANCE.provideStoreRetrofit(nc, okHttpClient, moshiConverterFactory);
        b_2.q(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Arguments are resolved left to right; each get() rebuilds the Retrofit.
        return provideStoreRetrofit(this.constantProvider.get(), this.okHttpClientProvider.get(), this.moshiConverterFactoryProvider.get());
    }
}
