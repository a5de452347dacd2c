package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * タバコメッセージ情報格納モデル
 * @property title タイトル
 * @property detail 詳細メッセージ
 */
data class CigaretteMessageInfoModel(
        @Json(name = "title")
        val title: String,

        @Json(name = "detail")
        val detail: String
)
