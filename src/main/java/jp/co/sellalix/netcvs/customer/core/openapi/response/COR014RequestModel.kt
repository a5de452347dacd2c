/*
 * Request body with a delivery order id and a transaction token, both required non-null strings.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR014RequestModel(
    @Json(name = "deliveryOrderId")
    val deliveryOrderId: String,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String
) {
}
