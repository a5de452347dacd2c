package jp.co.sellalix.netcvs.customer.core.network.di;

import o8.b_2;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import sc.a_2;

/**
 * Unlike the store Retrofit, this one receives only the Moshi converter. No NetworkConst and no
 * OkHttpClient from this graph are passed to the module.
 */
public final class RetrofitModule_ProvideGeocodingRetrofitFactory implements a_2<Retrofit> {
    private final a_2<MoshiConverterFactory> moshiConverterFactoryProvider;

    public RetrofitModule_ProvideGeocodingRetrofitFactory(a_2<MoshiConverterFactory> provider) {
        this.moshiConverterFactoryProvider = provider;
    }

    public static RetrofitModule_ProvideGeocodingRetrofitFactory create(a_2<MoshiConverterFactory> provider) {
        return new RetrofitModule_ProvideGeocodingRetrofitFactory(provider);
    }

    public static Retrofit provideGeocodingRetrofit(MoshiConverterFactory moshiConverterFactory) {
        Retrofit retrofit = RetrofitModule.INSTANCE.provideGeocodingRetrofit(moshiConverterFactory);
        b_2.q(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // Each get() resolves the converter provider and rebuilds; no Retrofit is kept in this
        // class.
        return provideGeocodingRetrofit(this.moshiConverterFactoryProvider.get());
    }
}
