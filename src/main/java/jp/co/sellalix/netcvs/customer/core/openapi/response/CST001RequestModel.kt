package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Request model. registDivision, latitude, longitude and requestTransactionToken are required, and
 * the coordinates are kept as strings. Every other field, deliverySeqNo included, defaults to null
 * and may be omitted.
 */
data class CST001RequestModel(
    @param:JsonName(name = "registDivision")
    val registDivision: String,

    @param:JsonName(name = "latitude")
    val latitude: String,

    @param:JsonName(name = "longitude")
    val longitude: String,

    @param:JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String,

    @param:JsonName(name = "deliverySeqNo")
    val deliverySeqNo: Int? = null,

    @param:JsonName(name = "postalCode")
    val postalCode: String? = null,

    @param:JsonName(name = "prefectures")
    val prefectures: String? = null,

    @param:JsonName(name = "citycountry")
    val citycountry: String? = null,

    @param:JsonName(name = "townvillage")
    val townvillage: String? = null,

    @param:JsonName(name = "cityblock")
    val cityblock: String? = null,

    @param:JsonName(name = "address")
    val address: String? = null,

    @param:JsonName(name = "building")
    val building: String? = null,

    @param:JsonName(name = "label")
    val label: String? = null
)
