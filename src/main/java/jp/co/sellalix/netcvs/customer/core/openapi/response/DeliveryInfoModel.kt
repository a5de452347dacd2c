/*
 * Holds delivery values read from a JSON response, with each property bound by Moshi's @Json
 * annotation to a key of the same name.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments and
 * a key missing from the JSON leaves its property null.
 */
data class DeliveryInfoModel(
    @Json(name = "storeAcceptionStatus") val storeAcceptionStatus: Boolean? = null,
    @Json(name = "orderEnabledStartTime") val orderEnabledStartTime: String? = null,
    @Json(name = "orderEnabledEndTime") val orderEnabledEndTime: String? = null,
    @Json(name = "nextDayFlg") val nextDayFlg: Boolean? = null,
    @Json(name = "deliveryEstimatedTimeFrom") val deliveryEstimatedTimeFrom: Int? = null,
    @Json(name = "deliveryEstimatedTimeTo") val deliveryEstimatedTimeTo: Int? = null,
    @Json(name = "deliveryAlertFlg") val deliveryAlertFlg: Boolean? = null
)
