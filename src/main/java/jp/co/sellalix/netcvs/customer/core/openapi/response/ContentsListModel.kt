package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * お知らせ詳細一覧格納用モデル
 * @property sorting ソート順
 * @property notificationId お知らせ詳細ID
 * @property notificationDate お知らせ詳細日時
 * @property notificationTitle お知らせ詳細タイトル
 * @property notificationFile お知らせ詳細ファイル
 */
data class ContentsListModel(
        @JsonName("sorting")
        val sorting: String? = null,

        @JsonName("notificationId")
        val notificationId: String? = null,

        @JsonName("notificationDate")
        val notificationDate: String? = null,

        @JsonName("notificationTitle")
        val notificationTitle: String? = null,

        @JsonName("notificationFile")
        val notificationFile: String? = null
)
