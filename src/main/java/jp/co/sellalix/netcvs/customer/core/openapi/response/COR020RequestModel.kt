/*
 * Moshi-mapped JSON request body naming a delivery order, a payment method and a transaction
 * token.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Only crdtCardSeqNo is optional and defaults to null; the other three must be given.
 */
data class COR020RequestModel(
    @Json(name = "deliveryOrderId")
    val deliveryOrderId: String,
    @Json(name = "paymentMethod")
    val paymentMethod: String,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String,
    @Json(name = "crdtCardSeqNo")
    val crdtCardSeqNo: Int? = null
)
