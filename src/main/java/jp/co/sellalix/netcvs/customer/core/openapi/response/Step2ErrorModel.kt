package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * ステップ2エラーメッセージ
 */
data class Step2ErrorModel(
    /**
     * ステップ2エラーメッセージ
     */
    @JsonName(name = "step2ErrorMessage") val step2ErrorMessage: String? = null,
)
