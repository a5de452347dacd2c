/*
 * Moshi maps the JSON keys "lat" and "lng" onto these two non-null Double fields.
 */
package jp.co.sellalix.netcvs.customer.core.model

import com.squareup.moshi.Json

data class Northeast(
        @Json(name = "lat")
        val lat: Double,
        @Json(name = "lng")
        val lng: Double,
)
