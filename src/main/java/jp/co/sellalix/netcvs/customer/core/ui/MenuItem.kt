/*
 * Converts rows from the four area lists into name/code menu entries, with one overload per row
 * type, so menus can treat every level alike.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import jp.co.sellalix.netcvs.customer.core.model.CityBlockListRow
import jp.co.sellalix.netcvs.customer.core.model.CityCountryListRow
import jp.co.sellalix.netcvs.customer.core.model.PrefectureListRow
import jp.co.sellalix.netcvs.customer.core.model.TownVillageListRow

/** メニューアイテム */
data class MenuItem(val name: String, val code: String) {
    companion object {
        /**
         * A null name or code becomes an empty string, so every MenuItem holds non-null values.
         */
        fun of(value: PrefectureListRow) = MenuItem(value.prefectureName ?: "", value.prefectureCode ?: "")

        fun of(value: CityCountryListRow) = MenuItem(value.cityCountryName ?: "", value.cityCountryCode ?: "")

        fun of(value: TownVillageListRow) = MenuItem(value.townVillageName ?: "", value.townVillageCode ?: "")

        fun of(value: CityBlockListRow) = MenuItem(value.cityBlockName ?: "", value.cityBlockCode ?: "")
    }
}
