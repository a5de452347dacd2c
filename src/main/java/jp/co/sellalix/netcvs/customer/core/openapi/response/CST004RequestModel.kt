package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Request model. All four fields are required, storeChangeFlg included; none has a default.
 */
data class CST004RequestModel(
    @param:JsonName(name = "deliverySeqNo")
    val deliverySeqNo: Int,
    @param:JsonName(name = "storeNo")
    val storeNo: String,
    @param:JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String,
    @param:JsonName(name = "storeChangeFlg")
    val storeChangeFlg: Boolean
)
