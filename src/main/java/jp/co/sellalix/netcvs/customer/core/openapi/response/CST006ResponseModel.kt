package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Uses the same row types as CST005ResponseModel plus prefectureList. Every list defaults to null,
 * not empty.
 */
data class CST006ResponseModel(
    @JsonName(name = "prefectureList")
    val prefectureList: List<PrefectureListRowModel>? = null,
    @JsonName(name = "cityCountryList")
    val cityCountryList: List<CityCountryListRowModel>? = null,
    @JsonName(name = "townVillageList")
    val townVillageList: List<TownVillageListRowModel>? = null,
    @JsonName(name = "cityBlockList")
    val cityBlockList: List<CityBlockListRowModel>? = null
)
