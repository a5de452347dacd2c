package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * All fields but building are required non-null Strings, latitude and longitude included; building
 * alone may be omitted and defaults to null.
 */
data class CST014RequestModel(
    @JsonName(name = "postalCode") val postalCode: String,
    @JsonName(name = "prefectures") val prefectures: String,
    @JsonName(name = "citycountry") val citycountry: String,
    @JsonName(name = "townvillage") val townvillage: String,
    @JsonName(name = "cityblock") val cityblock: String,
    @JsonName(name = "address") val address: String,
    @JsonName(name = "label") val label: String,
    @JsonName(name = "latitude") val latitude: String,
    @JsonName(name = "longitude") val longitude: String,
    @JsonName(name = "storeNo") val storeNo: String,
    @JsonName(name = "requestTransactionToken") val requestTransactionToken: String,
    @JsonName(name = "building") val building: String? = null
)
