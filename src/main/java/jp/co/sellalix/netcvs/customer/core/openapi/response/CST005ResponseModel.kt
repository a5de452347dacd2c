/*
 * Moshi-mapped JSON reply with nullable lists of city/country, town/village and city block rows. A
 * list is null when the reply leaves it out, so check each list before iterating.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CST005ResponseModel(
    @Json(name = "cityCountryList")
    val cityCountryList: List<CityCountryListRowModel>? = null,
    @Json(name = "townVillageList")
    val townVillageList: List<TownVillageListRowModel>? = null,
    @Json(name = "cityBlockList")
    val cityBlockList: List<CityBlockListRowModel>? = null
)
