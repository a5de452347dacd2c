package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Both strings default to null and can be null independently.
 */
data class CST007ResponseModel(
    @JsonName(name = "proostAddressInfo")
    val proostAddressInfo: String? = null,
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
