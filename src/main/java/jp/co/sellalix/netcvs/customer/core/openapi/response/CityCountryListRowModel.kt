package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 都道府県格納用モデル
 * @property cityCountryName 都道府県名
 * @property cityCountryCode 都道府県コード
 */
data class CityCountryListRowModel(
        @Json(name = "cityCountryName")
        val cityCountryName: String? = null,

        @Json(name = "cityCountryCode")
        val cityCountryCode: String? = null
)
