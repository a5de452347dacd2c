package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 認証エラー情報を扱う型です。
 *
 * @param errorCode エラーコードを設定します。
 * @param errorMessage エラーメッセージを設定します。
 * @param errorDescription エラー詳細を設定します。
 *
 */
data class UnauthorizedErrorModel(
    @JsonName(name = "errorCode") val errorCode: String,
    @JsonName(name = "errorMessage") val errorMessage: String,
    @JsonName(name = "errorDescription") val errorDescription: String? = null
)
