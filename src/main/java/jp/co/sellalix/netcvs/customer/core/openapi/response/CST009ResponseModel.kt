/*
 * Moshi-mapped JSON reply that pairs a nullable list of delivery rows with a nullable request
 * transaction token.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST009ResponseModel(
    @Json(name = "deliveryList")
    val deliveryList: List<DeliveryListRowModel>? = null,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
