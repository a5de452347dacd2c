package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * CME006ResponseModel.kt
 *
 * メール受信停止設定 - Full JSON
 *
 * メール受信停止設定（CME006）のResponseデータをJSON形式で受け取るModelです。
 *
 * @property notificationRow セブンアカウントIDを基に特定した受信停止設定情報
 */

data class CME006ResponseModel(
    @Json(name = "notificationRow")
    val notificationRow: NotificationRowModel? = null
)
