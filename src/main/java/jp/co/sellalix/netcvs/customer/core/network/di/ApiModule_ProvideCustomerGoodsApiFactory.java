package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi;

import o8.b_2;

import retrofit2.Retrofit;

import sc.a_2;

/**
 * Supplies CustomerGoodsApi from whatever Retrofit the provider yields. No instance is kept here,
 * so every get() asks ApiModule for a fresh one.
 */
public final class ApiModule_ProvideCustomerGoodsApiFactory implements a_2<CustomerGoodsApi> {
    private final a_2<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerGoodsApiFactory(a_2<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerGoodsApiFactory create(a_2<Retrofit> provider) {
        return new ApiModule_ProvideCustomerGoodsApiFactory(provider);
    }

    /**
     * Static entry so a caller holding a Retrofit can skip the provider.
     */
    public static CustomerGoodsApi provideCustomerGoodsApi(Retrofit retrofit) {
        CustomerGoodsApi api = ApiModule.INSTANCE.provideCustomerGoodsApi(retrofit);
        b_2.q(api);
        return api;
    }

    @Override
    public CustomerGoodsApi get() {
        return provideCustomerGoodsApi(this.retrofitProvider.get());
    }
}
