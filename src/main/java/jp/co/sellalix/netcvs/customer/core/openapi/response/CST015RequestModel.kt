package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Unlike the response models, the token here is required and non-null.
 */
data class CST015RequestModel(
    @JsonName(name = "requestTransactionToken") val requestTransactionToken: String
)
