/*
 * Moshi-mapped JSON reply with a nullable url and a nullable Boolean proostInaccessibleFlg, so the
 * flag has three states: true, false or null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST010ResponseModel(
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "proostInaccessibleFlg")
    val proostInaccessibleFlg: Boolean? = null
)
