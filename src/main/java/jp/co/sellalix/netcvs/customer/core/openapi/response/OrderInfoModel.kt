/*
 * Carries one order's status, number, date-time string, price total and item count as decoded by
 * Moshi from JSON; each field defaults to null when its key is absent.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class OrderInfoModel(
    @Json(name = "orderStatus") val orderStatus: String? = null,
    @Json(name = "orderStatusName") val orderStatusName: String? = null,
    @Json(name = "orderNo") val orderNo: String? = null,
    @Json(name = "orderDateTime") val orderDateTime: String? = null,
    @Json(name = "totalPrice") val totalPrice: Int? = null,
    @Json(name = "goodsCountTotal") val goodsCountTotal: Int? = null,
    @Json(name = "deliveryOrderId") val deliveryOrderId: String? = null,
)
