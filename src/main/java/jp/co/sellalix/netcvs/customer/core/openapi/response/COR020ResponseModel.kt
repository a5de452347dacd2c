/*
 * Moshi-mapped JSON reply with a settlement screen URL and a transaction token, both nullable with
 * null defaults.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR020ResponseModel(
    @Json(name = "settlementMeansScreenUrl")
    val settlementMeansScreenUrl: String? = null,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
