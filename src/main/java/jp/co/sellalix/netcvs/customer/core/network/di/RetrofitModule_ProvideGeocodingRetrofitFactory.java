/*
 * Builds the geocoding Retrofit from a Moshi converter factory alone. Unlike the store Retrofit,
 * no OkHttpClient or NetworkConst is passed in, so any client and base URL it uses are chosen
 * inside RetrofitModule.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitModule_ProvideGeocodingRetrofitFactory implements Factory<Retrofit> {
    /**
     * This is the only dependency, and it is resolved once per get() call.
     */
    private final Provider<MoshiConverterFactory> moshiConverterFactoryProvider;

    public RetrofitModule_ProvideGeocodingRetrofitFactory(Provider<MoshiConverterFactory> provider) {
        this.moshiConverterFactoryProvider = provider;
    }

    public static RetrofitModule_ProvideGeocodingRetrofitFactory create(Provider<MoshiConverterFactory> provider) {
        return new RetrofitModule_ProvideGeocodingRetrofitFactory(provider);
    }

    public static Retrofit provideGeocodingRetrofit(MoshiConverterFactory moshiConverterFactory) {
        Retrofit retrofit = RetrofitModule.INSTANCE.provideGeocodingRetrofit(moshiConverterFactory);
        // If the module returns null, this throws instead of returning a null Retrofit.
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
    }

    @Override
    public Retrofit get() {
        // The converter is fetched and the Retrofit is built again on every call, with no caching
        // here.
        return provideGeocodingRetrofit(this.moshiConverterFactoryProvider.get());
    }
}
