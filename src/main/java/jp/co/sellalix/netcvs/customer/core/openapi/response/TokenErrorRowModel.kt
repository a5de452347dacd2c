/*
 * Holds one token error row of an API response, decoded by Moshi.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * The code and message have no defaults and are non-null, so decoding needs both keys; the other
 * two fall back to null.
 */
data class TokenErrorRowModel(
    // エラーコード
    @Json(name = "errorCode")
    val errorCode: String,
    // エラーメッセージ
    @Json(name = "errorMessage")
    val errorMessage: String,
    // エラー詳細メッセージ
    @Json(name = "errorDescription")
    val errorDescription: String? = null,
    // リクエスト時トランザクショントークン
    @Json(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
