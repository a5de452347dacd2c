package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * タバコ警告文言格納用モデル
 * @property cigaretteMessageTitle タイトル
 * @property cigaretteMessageDetail 詳細文言
 */
data class CigaretteMessageModel(
        @Json(name = "cigaretteMessageTitle")
        val cigaretteMessageTitle: String? = null,

        @Json(name = "cigaretteMessageDetail")
        val cigaretteMessageDetail: String? = null
)
