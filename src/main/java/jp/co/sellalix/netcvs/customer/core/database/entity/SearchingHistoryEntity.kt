package jp.co.sellalix.netcvs.customer.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * 検索履歴データ
 */
@Entity(tableName = "searching_history")
data class SearchingHistoryEntity(
    /** 検索キーワード */
    @PrimaryKey
    @ColumnInfo(name = "keyword")
    val keyword: String,
    /** 更新日時 */
    @ColumnInfo(name = "updated_at")
    val updatedAt: LocalDateTime
)
