/*
 * Domain form of a postcode lookup result, with four address lists, one per level, built from the
 * response model.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CST006ResponseModel

data class PostCodeSearch(
    val prefectureList: List<PrefectureListRow>?,
    val cityCountryList: List<CityCountryListRow>?,
    val townVillageList: List<TownVillageListRow>?,
    val cityBlockList: List<CityBlockListRow>?,
) {

    companion object {
        /**
         * Maps each list through its row type's of; a list that is null in the response stays null
         * instead of becoming empty.
         */
        fun of(value: CST006ResponseModel): PostCodeSearch =
            PostCodeSearch(
                value.prefectureList?.map { PrefectureListRow.of(it) }, value.cityCountryList?.map { CityCountryListRow.of(it) },
                value.townVillageList?.map { TownVillageListRow.of(it) }, value.cityBlockList?.map { CityBlockListRow.of(it) }
            )
    }
}
