package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * タバコメッセージ情報格納モデル
 * @property title タイトル
 * @property detail 詳細メッセージ
 */
data class CigaretteMessageInfoModel(
        @JsonName("title")
        val title: String,

        @JsonName("detail")
        val detail: String
)
