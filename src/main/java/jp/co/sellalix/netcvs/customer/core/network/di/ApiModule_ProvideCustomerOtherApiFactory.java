/*
 * Supplies CustomerOtherApi: get() resolves the Retrofit provider and ApiModule.INSTANCE builds
 * the interface from it. The static method does the same for a Retrofit the caller already has.
 */
package jp.co.sellalix.netcvs.customer.core.network.di;

import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideCustomerOtherApiFactory implements Factory<CustomerOtherApi> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiModule_ProvideCustomerOtherApiFactory(Provider<Retrofit> provider) {
        this.retrofitProvider = provider;
    }

    public static ApiModule_ProvideCustomerOtherApiFactory create(Provider<Retrofit> provider) {
        return new ApiModule_ProvideCustomerOtherApiFactory(provider);
    }

    public static CustomerOtherApi provideCustomerOtherApi(Retrofit retrofit) {
        CustomerOtherApi api = ApiModule.INSTANCE.provideCustomerOtherApi(retrofit);
        // Throws on a null result so a missing API shows up at injection time.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public CustomerOtherApi get() {
        // The provider is resolved fresh on every call, with no caching in this class.
        return provideCustomerOtherApi(this.retrofitProvider.get());
    }
}
