/*
 * Holds an optional requestTransactionToken from JSON, null by default.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST014ResponseModel(
    @Json(name = "requestTransactionToken") val requestTransactionToken: String? = null
)
