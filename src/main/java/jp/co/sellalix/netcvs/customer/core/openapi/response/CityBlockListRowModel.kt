package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 市区町村格納用モデル
 * @property cityBlockName 市区町村名
 * @property cityBlockCode 市区町村コード
 */
data class CityBlockListRowModel(
        @JsonName("cityBlockName")
        val cityBlockName: String? = null,

        @JsonName("cityBlockCode")
        val cityBlockCode: String? = null
)
