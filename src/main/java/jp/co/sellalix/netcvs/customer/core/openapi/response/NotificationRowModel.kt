package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 外部通知情報一覧(レコード)モデル。
 *
 * @param contentsId コンテンツ
 * @param contentsList コンテンツリスト
 */
data class NotificationRowModel(
    @Json(name = "contentsId")
    val contentsId: String?=null,
    @Json(name = "contentsList")
    val contentsList: List<ContentsListModel>?=null
)
