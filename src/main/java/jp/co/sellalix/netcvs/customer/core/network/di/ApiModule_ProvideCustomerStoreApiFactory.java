/*
 * Supplies CustomerStoreApi by passing a Retrofit to ApiModule.INSTANCE, resolved from the
 * provider in get() or given directly to the static method.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomerStoreApiFactory implements Factory<CustomerStoreApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerStoreApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerStoreApiFactory create(Provider<Retrofit> provider) {
        return new ApiModule_ProvideCustomerStoreApiFactory(provider);
    }

    public static CustomerStoreApi provideCustomerStoreApi(Retrofit retrofit) {
        CustomerStoreApi api = ApiModule.INSTANCE.provideCustomerStoreApi(retrofit);
        // If the module returns null, this throws rather than passing null on.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public CustomerStoreApi get() {
        // Each call re-resolves the Retrofit and rebuilds through the module, because this factory
        // holds no result.
        return provideCustomerStoreApi(this.retrofitProvider.get());
    }
}
