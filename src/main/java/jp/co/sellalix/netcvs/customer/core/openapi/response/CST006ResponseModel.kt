/*
 * Moshi-mapped JSON reply with nullable lists of prefecture, city/country, town/village and city
 * block rows. It has the same three lists as CST005ResponseModel plus prefectures. Callers must
 * null-check each list before iterating it.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST006ResponseModel(
    @Json(name = "prefectureList")
    val prefectureList: List<PrefectureListRowModel>? = null,
    @Json(name = "cityCountryList")
    val cityCountryList: List<CityCountryListRowModel>? = null,
    @Json(name = "townVillageList")
    val townVillageList: List<TownVillageListRowModel>? = null,
    @Json(name = "cityBlockList")
    val cityBlockList: List<CityBlockListRowModel>? = null
)
