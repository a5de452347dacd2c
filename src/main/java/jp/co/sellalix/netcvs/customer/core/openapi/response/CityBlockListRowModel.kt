package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 市区町村格納用モデル
 * @property cityBlockName 市区町村名
 * @property cityBlockCode 市区町村コード
 */
data class CityBlockListRowModel(
        @Json(name = "cityBlockName")
        val cityBlockName: String? = null,

        @Json(name = "cityBlockCode")
        val cityBlockCode: String? = null
)
