package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 都道府県格納用モデル
 * @property cityCountryName 都道府県名
 * @property cityCountryCode 都道府県コード
 */
data class CityCountryListRowModel(
        @Json("cityCountryName")
        val cityCountryName: String? = null,

        @Json("cityCountryCode")
        val cityCountryCode: String? = null
)
