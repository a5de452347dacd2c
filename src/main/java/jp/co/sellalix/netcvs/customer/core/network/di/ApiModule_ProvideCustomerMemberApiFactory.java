/*
 * Supplies CustomerMemberApi by building it in ApiModule.INSTANCE from a Retrofit. get() resolves
 * the Retrofit from the provider, and the static method accepts one directly.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomerMemberApiFactory implements Factory<CustomerMemberApi> {
    /**
     * Stored as a provider so the Retrofit is fetched only when get() runs.
     */
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerMemberApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerMemberApiFactory create(Provider<Retrofit> provider) {
        return new ApiModule_ProvideCustomerMemberApiFactory(provider);
    }

    public static CustomerMemberApi provideCustomerMemberApi(Retrofit retrofit) {
        CustomerMemberApi api = ApiModule.INSTANCE.provideCustomerMemberApi(retrofit);
        // Throws if the module returned null, so callers never receive a null API.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public CustomerMemberApi get() {
        return provideCustomerMemberApi(this.retrofitProvider.get());
    }
}
