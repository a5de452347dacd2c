package jp.co.sellalix.netcvs.customer.core.database.entity

import java.time.LocalDateTime

/**
 * 検索履歴データ
 */
data class SearchingHistoryEntity(
    /** 検索キーワード */
    val keyword: String,
    /** 更新日時 */
    val updatedAt: LocalDateTime
)
