package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The token is nullable with a null default; check before use.
 */
data class CST014ResponseModel(
    @JsonName(name = "requestTransactionToken") val requestTransactionToken: String? = null
)
