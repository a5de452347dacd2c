package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 除外チェックエラーモデル
 */
data class ExclusionCheckErrorModel(
    @Json(name = "errorCode")
    val errorCode: String,
    @Json(name = "errorMessage")
    val errorMessage: String,
    @Json(name = "errorDescription")
    val errorDescription: String? = null
)
