package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi;

import o8.b_2;

import retrofit2.Retrofit;

import sc.a_2;

/**
 * Supplies CustomerMembaseApi built on the provided Retrofit. The Retrofit is only resolved in
 * get(), not when this factory is constructed.
 */
public final class ApiModule_ProvideCustomerMembaseApiFactory implements a_2<CustomerMembaseApi> {
    private final a_2<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerMembaseApiFactory(a_2<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerMembaseApiFactory create(a_2<Retrofit> provider) {
        return new ApiModule_ProvideCustomerMembaseApiFactory(provider);
    }

    /**
     * Static entry for callers that already hold a Retrofit. The value ApiModule returns is handed
     * back unchanged.
     */
    public static CustomerMembaseApi provideCustomerMembaseApi(Retrofit retrofit) {
        CustomerMembaseApi api = ApiModule.INSTANCE.provideCustomerMembaseApi(retrofit);
        b_2.q(api);
        return api;
    }

    @Override
    public CustomerMembaseApi get() {
        return provideCustomerMembaseApi(this.retrofitProvider.get());
    }
}
