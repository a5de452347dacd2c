/*
 * Converts a CST005ResponseModel into three address-level lists, passing each response row through
 * the matching row type's of factory.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST005ResponseModel

data class AreaLocationInfo(
    val cityCountryList: List<CityCountryListRow>?,
    val townVillageList: List<TownVillageListRow>?,
    val cityBlockList: List<CityBlockListRow>?,
) {
    companion object {
        fun of(value: CST005ResponseModel): AreaLocationInfo {
            // A missing response list stays null here rather than becoming empty, so callers must
            // handle null separately from an empty list.
            return AreaLocationInfo(
                cityCountryList = value.cityCountryList?.map(CityCountryListRow::of),
                townVillageList = value.townVillageList?.map(TownVillageListRow::of),
                cityBlockList = value.cityBlockList?.map(CityBlockListRow::of)
            )
        }
    }
}
