package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.network.dao.GeocodingApi;

import o8.b_2;

import retrofit2.Retrofit;

import sc.a_2;

/**
 * Supplies GeocodingApi from the dao package. The Retrofit must come from a provider able to build
 * it, and that choice is made by whoever calls create.
 */
public final class ApiModule_ProvideGeocodingApiFactory implements a_2<GeocodingApi> {
    private final a_2<Retrofit> retrofitProvider;

    public ApiModule_ProvideGeocodingApiFactory(a_2<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideGeocodingApiFactory create(a_2<Retrofit> provider) {
        return new ApiModule_ProvideGeocodingApiFactory(provider);
    }

    /**
     * Static entry; each call asks ApiModule again.
     */
    public static GeocodingApi provideGeocodingApi(Retrofit retrofit) {
        GeocodingApi api = ApiModule.INSTANCE.provideGeocodingApi(retrofit);
        b_2.q(api);
        return api;
    }

    @Override
    public GeocodingApi get() {
        return provideGeocodingApi(this.retrofitProvider.get());
    }
}
