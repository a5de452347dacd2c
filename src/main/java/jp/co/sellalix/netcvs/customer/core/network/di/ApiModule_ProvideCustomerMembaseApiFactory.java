/*
 * Supplies CustomerMembaseApi by handing a Retrofit, resolved from the provider in get() or passed
 * straight to the static method, to ApiModule.INSTANCE.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomerMembaseApiFactory implements Factory<CustomerMembaseApi> {
    /**
     * This is the only input, and it is resolved lazily on each get() rather than once in the
     * constructor.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerMembaseApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerMembaseApiFactory create(Provider<Retrofit> provider) {
        return new ApiModule_ProvideCustomerMembaseApiFactory(provider);
    }

    public static CustomerMembaseApi provideCustomerMembaseApi(Retrofit retrofit) {
        CustomerMembaseApi api = ApiModule.INSTANCE.provideCustomerMembaseApi(retrofit);
        // A null result from the module fails here with an exception rather than being returned.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public CustomerMembaseApi get() {
        return provideCustomerMembaseApi(this.retrofitProvider.get());
    }
}
