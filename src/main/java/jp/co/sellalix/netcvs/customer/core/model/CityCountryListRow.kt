/*
 * Holds one city-country row of a nullable name and code. The companion factory copies both from
 * the response model, field by field.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.openapi.response.CityCountryListRowModel

data class CityCountryListRow(
    val cityCountryName: String?, // 市区町村名称

    val cityCountryCode: String?, // 市区町村コード
) {
    // レスポンスモデルから生成
    companion object {
        /**
         * Nulls in the model pass through as they are.
         */
        fun of(value: CityCountryListRowModel): CityCountryListRow = CityCountryListRow(
            cityCountryName = value.cityCountryName,
            cityCountryCode = value.cityCountryCode,
        )
    }
}
