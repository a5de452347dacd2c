package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * お知らせ詳細一覧格納用モデル
 * @property sorting ソート順
 * @property notificationId お知らせ詳細ID
 * @property notificationDate お知らせ詳細日時
 * @property notificationTitle お知らせ詳細タイトル
 * @property notificationFile お知らせ詳細ファイル
 */
data class ContentsListModel(
        @Json(name = "sorting")
        val sorting: String? = null,

        @Json(name = "notificationId")
        val notificationId: String? = null,

        @Json(name = "notificationDate")
        val notificationDate: String? = null,

        @Json(name = "notificationTitle")
        val notificationTitle: String? = null,

        @Json(name = "notificationFile")
        val notificationFile: String? = null
)
