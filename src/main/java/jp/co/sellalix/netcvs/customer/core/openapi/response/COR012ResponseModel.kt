package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * レスポンス：ポイント残高
 */
internal data class COR012ResponseModel(
    @JsonName(name = "pointBalance")
    val pointBalance: Int? = null,
    @JsonName(name = "pointUseTargetAmount")
    val pointUseTargetAmount: Int? = null
)
