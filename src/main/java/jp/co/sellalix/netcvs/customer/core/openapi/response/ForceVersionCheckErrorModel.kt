/*
 * Moshi-mapped error with required code and message; the description is optional and defaults to
 * null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class ForceVersionCheckErrorModel (
    @Json(name = "errorCode")
    val errorCode: String,
    @Json(name = "errorMessage")
    val errorMessage: String,
    @Json(name = "errorDescription")
    val errorDescription: String? = null
)
