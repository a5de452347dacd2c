/*
 * Carries an address-and-store request body whose properties map one-to-one to JSON keys of the
 * same name through Moshi's @Json.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Latitude and longitude are held as strings. Building is the only nullable field and defaults to
 * null, so callers may omit it.
 */
data class CST014RequestModel(
    @Json(name = "postalCode") val postalCode: String,
    @Json(name = "prefectures") val prefectures: String,
    @Json(name = "citycountry") val citycountry: String,
    @Json(name = "townvillage") val townvillage: String,
    @Json(name = "cityblock") val cityblock: String,
    @Json(name = "address") val address: String,
    @Json(name = "label") val label: String,
    @Json(name = "latitude") val latitude: String,
    @Json(name = "longitude") val longitude: String,
    @Json(name = "storeNo") val storeNo: String,
    @Json(name = "requestTransactionToken") val requestTransactionToken: String,
    @Json(name = "building") val building: String? = null
)
