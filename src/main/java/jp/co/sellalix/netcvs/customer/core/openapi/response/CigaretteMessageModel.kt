package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * タバコ警告文言格納用モデル
 * @property cigaretteMessageTitle タイトル
 * @property cigaretteMessageDetail 詳細文言
 */
data class CigaretteMessageModel(
        @JsonName("cigaretteMessageTitle")
        val cigaretteMessageTitle: String? = null,

        @JsonName("cigaretteMessageDetail")
        val cigaretteMessageDetail: String? = null
)
