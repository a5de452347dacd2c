/*
 * Moshi model with one nullable Int, loginOmittedSetting, which defaults to null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CME009ResponseModel(
    @Json(name = "loginOmittedSetting") val loginOmittedSetting: Int? = null
)
