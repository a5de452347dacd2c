/*
 * Moshi model holding a title and a text, both required non-null strings.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class LiquorMessageInfoModel(
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String
)
