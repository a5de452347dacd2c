/*
 * Request body with a delivery sequence number, a store number, a transaction token and a store
 * change flag, all required.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST004RequestModel(
    @param:Json(name = "deliverySeqNo")
    val deliverySeqNo: Int,
    @param:Json(name = "storeNo")
    val storeNo: String,
    @param:Json(name = "requestTransactionToken")
    val requestTransactionToken: String,
    @param:Json(name = "storeChangeFlg")
    val storeChangeFlg: Boolean
)
