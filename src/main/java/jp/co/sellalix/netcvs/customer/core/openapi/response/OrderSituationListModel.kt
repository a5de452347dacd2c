/*
 * Wraps the orderSituationList array; an absent key gives null rather than an empty list.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class OrderSituationListModel(
    @Json(name = "orderSituationList") val orderSituationList: List<OrderSituationListRowModel>? = null,
)
