package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Both name and code default to null, so either may be absent.
 */
data class TownVillageListRowModel(
    // 町・村名
    @j_2(name = "townVillageName")
    val townVillageName: String? = null,
    // 町・村名コード
    @j_2(name = "townVillageCode")
    val townVillageCode: String? = null
)
