package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;

import o8.b_2;

import retrofit2.Retrofit;

import sc.a_2;

/**
 * Supplies CustomerOtherApi. No instance is held, so each get() resolves the Retrofit provider and
 * asks ApiModule anew.
 */
public final class ApiModule_ProvideCustomerOtherApiFactory implements a_2<CustomerOtherApi> {
    private final a_2<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerOtherApiFactory(a_2<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerOtherApiFactory create(a_2<Retrofit> provider) {
        return new ApiModule_ProvideCustomerOtherApiFactory(provider);
    }

    /**
     * Static entry that skips the provider when a Retrofit is already at hand.
     */
    public static CustomerOtherApi provideCustomerOtherApi(Retrofit retrofit) {
        CustomerOtherApi api = ApiModule.INSTANCE.provideCustomerOtherApi(retrofit);
        b_2.q(api);
        return api;
    }

    @Override
    public CustomerOtherApi get() {
        return provideCustomerOtherApi(this.retrofitProvider.get());
    }
}
