package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;

import o8.b_2;

import retrofit2.Retrofit;

import sc.a_2;

/**
 * Supplies CustomerOrderApi. The Retrofit provider is stored, not resolved, so building this
 * factory creates no Retrofit.
 */
public final class ApiModule_ProvideCustomerOrderApiFactory implements a_2<CustomerOrderApi> {
    private final a_2<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerOrderApiFactory(a_2<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerOrderApiFactory create(a_2<Retrofit> provider) {
        return new ApiModule_ProvideCustomerOrderApiFactory(provider);
    }

    /**
     * Static entry for a caller with its own Retrofit. The result is not changed before return.
     */
    public static CustomerOrderApi provideCustomerOrderApi(Retrofit retrofit) {
        CustomerOrderApi api = ApiModule.INSTANCE.provideCustomerOrderApi(retrofit);
        b_2.q(api);
        return api;
    }

    @Override
    public CustomerOrderApi get() {
        return provideCustomerOrderApi(this.retrofitProvider.get());
    }
}
