/*
 * Moshi response model holding an optional list of string replacement rows.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class ReplaceStringListModel(
    @Json(name = "replaceStringList") val replaceStringList: List<ReplaceStringListRowModel>? = null
)
