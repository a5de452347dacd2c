package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME002 API リクエストデータクラス
 */
data class CME002RequestModel (

    /**
     * codeVerifier コード検証
     */
    @Json(name = "codeVerifier")
    val codeVerifier: String,

    /**
     * code コード
     */
    @Json(name = "code")
    val code: String,

    /**
     * nonce 冪等性を証明
     */
    @Json(name = "nonce")
    val nonce: String,

    /**
     * loginFlowFlg ログインフローフラグ
     */
    @Json(name = "loginFlowFlg")
    val loginFlowFlg: Boolean,

    /**
     * redirectUrl リダイレクトURL
     */
    @Json(name = "redirectUrl")
    val redirectUrl: String,

    /**
     * acr 認証クラスのリファレンス
     */
    @Json(name = "acr")
    val acr: String

)
