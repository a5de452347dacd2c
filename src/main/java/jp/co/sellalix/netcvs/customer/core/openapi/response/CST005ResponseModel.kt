package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Each list defaults to null, which is distinct from an empty list.
 */
data class CST005ResponseModel(
    @JsonName(name = "cityCountryList")
    val cityCountryList: List<CityCountryListRowModel>? = null,
    @JsonName(name = "townVillageList")
    val townVillageList: List<TownVillageListRowModel>? = null,
    @JsonName(name = "cityBlockList")
    val cityBlockList: List<CityBlockListRowModel>? = null
)
