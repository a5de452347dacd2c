/*
 * Maps one prefecture's name and code from JSON; either key may be absent, giving null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class PrefectureListRowModel(
    @Json(name = "prefectureName") val prefectureName: String? = null,
    @Json(name = "prefectureCode") val prefectureCode: String? = null,
)
