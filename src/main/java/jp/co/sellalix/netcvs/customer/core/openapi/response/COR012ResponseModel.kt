package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * レスポンス：ポイント残高
 */
data class COR012ResponseModel(
    @Json(name = "pointBalance")
    val pointBalance: Int? = null,
    @Json(name = "pointUseTargetAmount")
    val pointUseTargetAmount: Int? = null
)
