package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Response Model
 */
data class CST002ResponseModel(
    @param:Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
