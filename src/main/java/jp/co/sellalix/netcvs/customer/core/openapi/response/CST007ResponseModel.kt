/*
 * Moshi-mapped JSON reply with a nullable proostAddressInfo string and a nullable request
 * transaction token, both null by default.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST007ResponseModel(
    @Json(name = "proostAddressInfo")
    val proostAddressInfo: String? = null,
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
