/*
 * Qualifier annotations that let Hilt tell apart the store and geocoding Retrofit bindings.
 */
package jp.co.sellalix.netcvs.customer.core.network.di

import javax.inject.Qualifier

interface RetrofitQualifier {
    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class StoreRetrofit

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class GeocodingRetrofit
}
