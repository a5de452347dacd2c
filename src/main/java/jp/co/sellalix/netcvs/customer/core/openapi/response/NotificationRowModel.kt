package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 外部通知情報一覧(レコード)モデル。
 *
 * @param contentsId コンテンツ
 * @param contentsList コンテンツリスト
 */
data class NotificationRowModel(
    @JsonName(name = "contentsId")
    val contentsId: String?=null,
    @JsonName(name = "contentsList")
    val contentsList: List<ContentsListModel>?=null
)
