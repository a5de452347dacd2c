/*
 * Moshi-mapped JSON reply with a stock-check timestamp kept as a String, a delivery order id and
 * review items, all nullable.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR021ResponseModel(
    @Json(name = "stockCheckFirstTimestamp")
    val stockCheckFirstTimestamp: String? = null,
    @Json(name = "deliveryOrderId")
    val deliveryOrderId: String? = null,
    @Json(name = "reviewItemList")
    val reviewItemList: List<ReviewItemModel>? = null
)
