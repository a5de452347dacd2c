/*
 * Holds one town or village row, decoded by Moshi; a missing name or code key leaves that property
 * null.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class TownVillageListRowModel(
    // 町・村名
    @Json(name = "townVillageName")
    val townVillageName: String? = null,
    // 町・村名コード
    @Json(name = "townVillageCode")
    val townVillageCode: String? = null
)
