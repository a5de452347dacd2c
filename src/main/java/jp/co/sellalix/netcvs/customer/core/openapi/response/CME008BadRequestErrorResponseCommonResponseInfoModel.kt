package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME008BadRequestErrorResponseCommonResponseInfoModel.kt
 *
 * 動画再生ログの送信 - 共通レスポンス情報
 * JSON形式の動画再生ログの送信（CME008）の共通レスポンスデータをJSON形式で受け取るModelです。
 *
 * @property resultCode リザルトコード
 * @property detailMessageCode 詳細メッセージコード
 * @property detailMessage 詳細メッセージ
 */
data class CME008BadRequestErrorResponseCommonResponseInfoModel(
    @Json(name = "resultCode")
    val resultCode: String? = null,
    @Json(name = "detailMessageCode")
    val detailMessageCode: String? = null,
    @Json(name = "detailMessage")
    val detailMessage: String? = null
)
