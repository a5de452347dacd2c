/*
 * Moshi row pairing a stringId with its value, both declared non-null without defaults.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class ReplaceStringListRowModel(
    @Json(name = "stringId") val stringId: String,
    @Json(name = "value") val value: String
)
