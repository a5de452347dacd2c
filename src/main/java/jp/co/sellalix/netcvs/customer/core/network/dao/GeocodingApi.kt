/*
 * Declares one reverse-geocoding GET call that sends a latitude-longitude string and an API key as
 * query parameters.
 */
package jp.co.sellalix.netcvs.customer.core.network.dao

import jp.co.sellalix.netcvs.customer.core.model.GeocodingResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface GeocodingApi {
    @GET("maps/api/geocode/json")
    suspend fun getReverseGeocoding(
        @Query("latlng") latlng: String,
        @Query("key") apiKey: String,
    ): GeocodingResponse
}
