package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * リクエスト全体エラー情報を扱う型です。
 *
 * @param wholeErrorMessage リクエスト全体エラーメッセージを設定します。
 *
 */
data class WholeErrorModel(
    @Json(name = "wholeErrorMessage") val wholeErrorMessage: String? = null
)
