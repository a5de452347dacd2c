/*
 * Supplies GeocodingApi by handing a Retrofit to ApiModule.INSTANCE, either resolved from the
 * provider in get() or passed to the static method.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.network.dao.GeocodingApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideGeocodingApiFactory implements Factory<GeocodingApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideGeocodingApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideGeocodingApiFactory create(Provider<Retrofit> provider) {
        return new ApiModule_ProvideGeocodingApiFactory(provider);
    }

    public static GeocodingApi provideGeocodingApi(Retrofit retrofit) {
        GeocodingApi api = ApiModule.INSTANCE.provideGeocodingApi(retrofit);
        // Throws on a null result from the module.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public GeocodingApi get() {
        // Nothing is cached here, so every call asks the provider and the module again.
        return provideGeocodingApi(this.retrofitProvider.get());
    }
}
