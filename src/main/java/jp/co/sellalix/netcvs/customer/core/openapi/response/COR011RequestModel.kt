package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * リクエスト：ポイント利用
 */
internal data class COR011RequestModel(
    @JsonName(name = "usePoints")
    val usePoints: Int,
    @JsonName(name = "useScreenId")
    val useScreenId: String? = null
)
