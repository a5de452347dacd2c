package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * ステップ2エラーメッセージ
 */
data class Step2ErrorModel(
    /**
     * ステップ2エラーメッセージ
     */
    @Json(name = "step2ErrorMessage") val step2ErrorMessage: String? = null,
)
