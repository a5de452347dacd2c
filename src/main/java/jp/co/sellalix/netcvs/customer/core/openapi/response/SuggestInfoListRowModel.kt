/*
 * Holds one suggestion row of an API response, decoded by Moshi.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * Word and type have no defaults and are non-null, so both keys must be present; goodsCd may be
 * absent.
 */
data class SuggestInfoListRowModel(
    // サジェストワード
    @Json(name = "suggestInfoWord")
    val suggestInfoWord: String,
    // サジェストタイプ
    @Json(name = "type")
    val type: String,
    // 商品コード
    @Json(name = "goodsCd")
    val goodsCd: String? = null
)
