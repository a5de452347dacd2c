package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * リクエスト：ポイント利用
 */
data class COR011RequestModel(
    @Json(name = "usePoints")
    val usePoints: Int,
    @Json(name = "useScreenId")
    val useScreenId: String? = null
)
