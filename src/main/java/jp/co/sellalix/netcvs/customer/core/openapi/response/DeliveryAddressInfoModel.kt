/*
 * Holds a delivery address read from a JSON response through Moshi, split into postal code,
 * administrative divisions, street parts, building and coordinates.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every property is a nullable String that defaults to null, so a key missing from the JSON leaves
 * it null; latitude and longitude stay text rather than numbers.
 */
data class DeliveryAddressInfoModel(
    @Json(name = "postalCd") val postalCd: String? = null,
    @Json(name = "prefecture") val prefecture: String? = null,
    @Json(name = "citycountry") val citycountry: String? = null,
    @Json(name = "townvillage") val townvillage: String? = null,
    @Json(name = "cityblock") val cityblock: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "building") val building: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null
)
