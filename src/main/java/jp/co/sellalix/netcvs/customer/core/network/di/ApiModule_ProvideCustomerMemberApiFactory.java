package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;

import o8.b_2;

import retrofit2.Retrofit;

import sc.a_2;

/**
 * Supplies CustomerMemberApi. Nothing is cached here, so each get() resolves the Retrofit provider
 * and calls ApiModule again.
 */
public final class ApiModule_ProvideCustomerMemberApiFactory implements a_2<CustomerMemberApi> {
    private final a_2<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerMemberApiFactory(a_2<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerMemberApiFactory create(a_2<Retrofit> provider) {
        return new ApiModule_ProvideCustomerMemberApiFactory(provider);
    }

    /**
     * Static entry that takes the Retrofit directly instead of going through the provider.
     */
    public static CustomerMemberApi provideCustomerMemberApi(Retrofit retrofit) {
        CustomerMemberApi api = ApiModule.INSTANCE.provideCustomerMemberApi(retrofit);
        b_2.q(api);
        return api;
    }

    @Override
    public CustomerMemberApi get() {
        return provideCustomerMemberApi(this.retrofitProvider.get());
    }
}
