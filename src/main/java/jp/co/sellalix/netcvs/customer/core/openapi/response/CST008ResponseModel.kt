/*
 * Moshi-mapped JSON reply that pairs a nullable list of store rows with a nullable request
 * transaction token.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST008ResponseModel(
    @Json(name = "storeListRow")
    val storeListRow: List<StoreListRowModel>? = null,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
