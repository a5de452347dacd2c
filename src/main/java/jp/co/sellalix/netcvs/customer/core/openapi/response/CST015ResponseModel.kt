package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Both fields are nullable with null defaults; callers must handle either missing.
 */
data class CST015ResponseModel(
    @JsonName(name = "requestTransactionToken") val requestTransactionToken: String? = null,
    @JsonName(name = "deliveryRegistDivision") val deliveryRegistDivision: String? = null
)
