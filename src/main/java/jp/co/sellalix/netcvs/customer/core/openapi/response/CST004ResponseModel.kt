/*
 * Moshi-mapped JSON reply that carries only a nullable request transaction token.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST004ResponseModel(
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
