/*
 * Carries the body of the CST001 request. The registration division, the latitude and longitude
 * (both held as strings) and the transaction token are required. The delivery sequence number and
 * the address fields default to null. Each @Json name matches its property name.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST001RequestModel(
    @param:Json(name = "registDivision")
    val registDivision: String,

    @param:Json(name = "latitude")
    val latitude: String,

    @param:Json(name = "longitude")
    val longitude: String,

    @param:Json(name = "requestTransactionToken")
    val requestTransactionToken: String,

    @param:Json(name = "deliverySeqNo")
    val deliverySeqNo: Int? = null,

    @param:Json(name = "postalCode")
    val postalCode: String? = null,

    @param:Json(name = "prefectures")
    val prefectures: String? = null,

    @param:Json(name = "citycountry")
    val citycountry: String? = null,

    @param:Json(name = "townvillage")
    val townvillage: String? = null,

    @param:Json(name = "cityblock")
    val cityblock: String? = null,

    @param:Json(name = "address")
    val address: String? = null,

    @param:Json(name = "building")
    val building: String? = null,

    @param:Json(name = "label")
    val label: String? = null
)
