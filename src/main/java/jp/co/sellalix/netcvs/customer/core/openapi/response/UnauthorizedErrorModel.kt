package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 認証エラー情報を扱う型です。
 *
 * @param errorCode エラーコードを設定します。
 * @param errorMessage エラーメッセージを設定します。
 * @param errorDescription エラー詳細を設定します。
 *
 */
data class UnauthorizedErrorModel(
    @Json(name = "errorCode") val errorCode: String,
    @Json(name = "errorMessage") val errorMessage: String,
    @Json(name = "errorDescription") val errorDescription: String? = null
)
