package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 都道府県格納用モデル
 * @property cityCountryName 都道府県名
 * @property cityCountryCode 都道府県コード
 */
data class CityCountryListRowModel(
        @JsonName("cityCountryName")
        val cityCountryName: String? = null,

        @JsonName("cityCountryCode")
        val cityCountryCode: String? = null
)
