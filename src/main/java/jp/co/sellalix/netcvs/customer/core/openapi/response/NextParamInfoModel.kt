package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 取得結果(次回取得パラメータ)モデル。
 *
 * @param nextOffset 次回読込位置
 * @param responseId レスポンスID
 */
data class NextParamInfoModel(
    @Json(name = "nextOffset")
    val nextOffset: Int? = null,
    @Json(name = "responseId")
    val responseId: String? = null
)
