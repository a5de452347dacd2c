package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi;

import o8.b_2;

import retrofit2.Retrofit;

import sc.a_2;

/**
 * Supplies CustomerStoreApi. The provider passed to create decides which Retrofit it is built on.
 * Each get() builds again.
 */
public final class ApiModule_ProvideCustomerStoreApiFactory implements a_2<CustomerStoreApi> {
    private final a_2<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerStoreApiFactory(a_2<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerStoreApiFactory create(a_2<Retrofit> provider) {
        return new ApiModule_ProvideCustomerStoreApiFactory(provider);
    }

    /**
     * Static entry that takes the Retrofit directly. The ApiModule result is returned unchanged.
     */
    public static CustomerStoreApi provideCustomerStoreApi(Retrofit retrofit) {
        CustomerStoreApi api = ApiModule.INSTANCE.provideCustomerStoreApi(retrofit);
        b_2.q(api);
        return api;
    }

    @Override
    public CustomerStoreApi get() {
        return provideCustomerStoreApi(this.retrofitProvider.get());
    }
}
