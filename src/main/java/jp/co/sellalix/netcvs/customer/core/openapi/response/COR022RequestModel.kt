/*
 * Moshi-mapped JSON request pairing a delivery order id with review results; both are required and
 * non-null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR022RequestModel(
    @Json(name = "deliveryOrderId")
    val deliveryOrderId: String,
    @Json(name = "reviewResultList")
    val reviewResultList: List<ReviewResultModel>
)
