package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 取得結果(次回取得パラメータ)モデル。
 *
 * @param nextOffset 次回読込位置
 * @param responseId レスポンスID
 */
data class NextParamInfoModel(
    @JsonName(name = "nextOffset")
    val nextOffset: Int? = null,
    @JsonName(name = "responseId")
    val responseId: String? = null
)
