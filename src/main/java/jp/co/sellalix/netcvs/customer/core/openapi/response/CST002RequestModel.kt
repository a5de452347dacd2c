/*
 * Request body that pairs a delivery sequence number with a transaction token. Both are required.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST002RequestModel(
    @param:Json(name = "deliverySeqNo")
    val deliverySeqNo: Int,
    @param:Json(name = "requestTransactionToken")
    val requestTransactionToken: String
)
