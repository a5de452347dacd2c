package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Both fields default to null, so callers check each before use.
 */
data class COR020ResponseModel(
    @j_2(name = "settlementMeansScreenUrl")
    val settlementMeansScreenUrl: String? = null,
    @j_2(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
