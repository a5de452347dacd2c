/*
 * Supplies CustomerOrderApi by giving the injected Retrofit to ApiModule.INSTANCE, either through
 * get() or through the static method with a Retrofit supplied by the caller.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomerOrderApiFactory implements Factory<CustomerOrderApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerOrderApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerOrderApiFactory create(Provider<Retrofit> provider) {
        return new ApiModule_ProvideCustomerOrderApiFactory(provider);
    }

    public static CustomerOrderApi provideCustomerOrderApi(Retrofit retrofit) {
        CustomerOrderApi api = ApiModule.INSTANCE.provideCustomerOrderApi(retrofit);
        // A null from the module stops here with an exception.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public CustomerOrderApi get() {
        // No result is kept between calls, so each get() asks both the provider and the module
        // again.
        return provideCustomerOrderApi(this.retrofitProvider.get());
    }
}
