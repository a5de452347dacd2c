package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Every field is nullable and defaults to null, so callers must handle null for each one,
 * including latitude and longitude, which are strings.
 */
data class DeliveryAddressInfoModel(
    @j_2(name = "postalCd") val postalCd: String? = null,
    @j_2(name = "prefecture") val prefecture: String? = null,
    @j_2(name = "citycountry") val citycountry: String? = null,
    @j_2(name = "townvillage") val townvillage: String? = null,
    @j_2(name = "cityblock") val cityblock: String? = null,
    @j_2(name = "address") val address: String? = null,
    @j_2(name = "building") val building: String? = null,
    @j_2(name = "latitude") val latitude: String? = null,
    @j_2(name = "longitude") val longitude: String? = null
)
