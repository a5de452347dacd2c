/*
 * Response body whose transaction token is nullable, so a missing key leaves it null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR014ResponseModel(
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
) {
}
