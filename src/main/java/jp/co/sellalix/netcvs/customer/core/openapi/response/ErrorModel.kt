/*
 * Holds an error response's code and message, which Moshi reads from the matching JSON keys.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class ErrorModel(
    @Json(name = "errorCode")
    val errorCode: String,
    @Json(name = "errorMessage")
    val errorMessage: String
)
