package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 除外チェックエラーモデル
 */
data class ExclusionCheckErrorModel(
    @JsonName(name = "errorCode")
    val errorCode: String,
    @JsonName(name = "errorMessage")
    val errorMessage: String,
    @JsonName(name = "errorDescription")
    val errorDescription: String? = null
)
