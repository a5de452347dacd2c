/*
 * Models one row of the orderSituationList array decoded by Moshi.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class OrderSituationListRowModel(
    @Json(name = "orderSituation") val orderSituation: String,
    @Json(name = "orderSituationMsg") val orderSituationMsg: String,
    @Json(name = "orderNo") val orderNo: String? = null,
    @Json(name = "orderStatus") val orderStatus: String? = null,
    @Json(name = "deliveryStatus") val deliveryStatus: String? = null,
    @Json(name = "businessTypeParam") val businessTypeParam: String? = null,
    @Json(name = "paymentTimeoutFlg") val paymentTimeoutFlg: Boolean? = null,
    @Json(name = "screenRestoreFlg") val screenRestoreFlg: Boolean? = null,
    @Json(name = "deliveryOrderId") val deliveryOrderId: String? = null,
    @Json(name = "codePaymentManagementNo") val codePaymentManagementNo: String? = null,
)
