package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The token defaults to null, so every reader must handle null.
 */
data class CST004ResponseModel(
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
