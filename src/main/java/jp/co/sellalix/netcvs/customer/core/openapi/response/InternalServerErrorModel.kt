/*
 * Moshi model for a server error body; errorDescription may be absent, and it then stays null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class InternalServerErrorModel(
    @Json(name = "errorCode") val errorCode: String,
    @Json(name = "errorMessage") val errorMessage: String,
    @Json(name = "errorDescription") val errorDescription: String? = null
)
