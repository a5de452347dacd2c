/*
 * Holds a store's delivery terms read from a JSON response through Moshi: acceptance status,
 * ordering window, next-day flag, tax-inclusive fee and estimated delivery range.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Every property defaults to null, so absent keys stay null; the ordering window's start and end
 * are Strings, while the estimated delivery bounds are Ints.
 */
data class DeliveryInfoBeanModel(
    @Json(name = "storeName") val storeName: String? = null,
    @Json(name = "storeAcceptionStatus") val storeAcceptionStatus: String? = null,
    @Json(name = "orderEnabledStartTime") val orderEnabledStartTime: String? = null,
    @Json(name = "orderEnabledEndTime") val orderEnabledEndTime: String? = null,
    @Json(name = "nextDayFlg") val nextDayFlg: Boolean? = null,
    @Json(name = "deliveryFeeTaxIn") val deliveryFeeTaxIn: Int? = null,
    @Json(name = "deliveryEstimatedTimeFrom") val deliveryEstimatedTimeFrom: Int? = null,
    @Json(name = "deliveryEstimatedTimeTo") val deliveryEstimatedTimeTo: Int? = null
)
