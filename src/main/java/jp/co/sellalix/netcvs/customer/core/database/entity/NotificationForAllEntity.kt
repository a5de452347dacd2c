package jp.co.sellalix.netcvs.customer.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 全お客様向け通知
 */
@Entity(tableName = "notification_for_all")
data class NotificationForAllEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "row_id")
    val rowId: Long = 0,
    /** 表示開始日時 */
    @ColumnInfo(name = "display_start_date")
    val displayStartDate: String,
    /** 表示終了日時 */
    @ColumnInfo(name = "display_end_date")
    val displayEndDate: String,
    /** 通知タイトル */
    @ColumnInfo(name = "title")
    val title: String?,
    /** 通知テキスト */
    @ColumnInfo(name = "message")
    val message: String,
    /** カテゴリ */
    @ColumnInfo(name = "category")
    val category: String,
    /** 機能ID */
    @ColumnInfo(name = "feature_id")
    val featureId: String?,
    /** 詳細ページのURL */
    @ColumnInfo(name = "detail_page_url")
    val detailPageUrl: String?,
    /** 画像のURL */
    @ColumnInfo(name = "image_url")
    val imageUrl: String,
    /** 通知を受け取った日時 */
    @ColumnInfo(name = "notified_at")
    val notifiedAt: Long,
    /** 表示済みフラグ */
    @ColumnInfo(name = "displayed_flg")
    val displayedFlg: Boolean
)
