/*
 * Request body with one required, non-null requestTransactionToken under the same JSON key.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST015RequestModel(
    @Json(name = "requestTransactionToken") val requestTransactionToken: String
)
