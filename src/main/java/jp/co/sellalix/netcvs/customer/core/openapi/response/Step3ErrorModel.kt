/*
 * Moshi-mapped response body carrying an optional step-three error message string.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class Step3ErrorModel (
    @Json(name = "step3ErrorMessage")
    val step3ErrorMessage: String? = null
)
