package jp.co.sellalix.netcvs.customer.core.database.entity

/**
 * 全お客様向け通知
 */
data class NotificationForAllEntity(
    val rowId: Long = 0,
    /** 表示開始日時 */
    val displayStartDate: String,
    /** 表示終了日時 */
    val displayEndDate: String,
    /** 通知タイトル */
    val title: String?,
    /** 通知テキスト */
    val message: String,
    /** カテゴリ */
    val category: String,
    /** 機能ID */
    val featureId: String?,
    /** 詳細ページのURL */
    val detailPageUrl: String?,
    /** 画像のURL */
    val imageUrl: String,
    /** 通知を受け取った日時 */
    val notifiedAt: Long,
    /** 表示済みフラグ */
    val displayedFlg: Boolean
)
