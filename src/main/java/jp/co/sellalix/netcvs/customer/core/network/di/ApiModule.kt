/*
 * Supplies each Retrofit service interface to the Hilt singleton graph. The six customer API
 * interfaces are all created from the Retrofit tagged StoreRetrofit. They therefore share its base
 * URL, its OkHttp client with the base-URL and header interceptors, and its converter chain. The
 * geocoding interface comes from the GeocodingRetrofit instance instead. None of these providers
 * has a scope annotation, so Hilt calls retrofit.create again for every injection and hands out a
 * new proxy each time.
 */
package jp.co.sellalix.netcvs.customer.core.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.co.sellalix.netcvs.customer.core.network.dao.GeocodingApi
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitQualifier.GeocodingRetrofit
import jp.co.sellalix.netcvs.customer.core.network.di.RetrofitQualifier.StoreRetrofit
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerGoodsApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMembaseApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerMemberApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOrderApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerOtherApi
import jp.co.sellalix.netcvs.customer.core.openapi.api.CustomerStoreApi
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    fun provideCustomerGoodsApi(
        @StoreRetrofit retrofit: Retrofit,
    ): CustomerGoodsApi = retrofit.create(CustomerGoodsApi::class.java)

    @Provides
    fun provideCustomerMembaseApi(
        @StoreRetrofit retrofit: Retrofit,
    ): CustomerMembaseApi = retrofit.create(CustomerMembaseApi::class.java)

    @Provides
    fun provideCustomerMemberApi(
        @StoreRetrofit retrofit: Retrofit,
    ): CustomerMemberApi = retrofit.create(CustomerMemberApi::class.java)

    @Provides
    fun provideCustomerOrderApi(
        @StoreRetrofit retrofit: Retrofit,
    ): CustomerOrderApi = retrofit.create(CustomerOrderApi::class.java)

    @Provides
    fun provideCustomerOtherApi(
        @StoreRetrofit retrofit: Retrofit,
    ): CustomerOtherApi = retrofit.create(CustomerOtherApi::class.java)

    @Provides
    fun provideCustomerStoreApi(
        @StoreRetrofit retrofit: Retrofit,
    ): CustomerStoreApi = retrofit.create(CustomerStoreApi::class.java)

    /**
     * The geocoding Retrofit sets no client, so it uses Retrofit's default OkHttp client without
     * the store interceptors or timeouts.
     */
    @Provides
    fun provideGeocodingApi(
        @GeocodingRetrofit retrofit: Retrofit,
    ): GeocodingApi = retrofit.create(GeocodingApi::class.java)
}
