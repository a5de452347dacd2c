/*
 * Latitude and longitude pair that Moshi maps to the JSON keys "lat" and "lng".
 */
package jp.co.sellalix.netcvs.customer.core.model

import com.squareup.moshi.Json

data class Location(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lng")
    val lng: Double
)
