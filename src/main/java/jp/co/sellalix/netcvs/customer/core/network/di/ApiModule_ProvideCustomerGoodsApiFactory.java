/*
 * Supplies CustomerGoodsApi to a Dagger graph: get() takes a Retrofit from the injected provider
 * and passes it to ApiModule.INSTANCE. The static method can also be called directly with a
 * Retrofit already in hand.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomerGoodsApiFactory implements Factory<CustomerGoodsApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerGoodsApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerGoodsApiFactory create(Provider<Retrofit> provider) {
        return new ApiModule_ProvideCustomerGoodsApiFactory(provider);
    }

    public static CustomerGoodsApi provideCustomerGoodsApi(Retrofit retrofit) {
        CustomerGoodsApi api = ApiModule.INSTANCE.provideCustomerGoodsApi(retrofit);
        // If the module returns null, this throws instead of handing null to the caller.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public CustomerGoodsApi get() {
        // The provider is asked again on every call, and nothing is cached here, so each get()
        // reaches the module anew.
        return provideCustomerGoodsApi(this.retrofitProvider.get());
    }
}
