package jp.co.sellalix.netcvs.customer.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.LocalDateTime

/**
 * 商品閲覧履歴データEntity
 */
@Entity(tableName = "goods_browsing_history", primaryKeys = ["store_no", "goods_code"])
data class GoodsBrowsingHistoryEntity(
    @ColumnInfo(name = "store_no")
    val storeNo: String,
    @ColumnInfo(name = "goods_code")
    val goodsCode: String,
    @ColumnInfo(name = "browsed_at")
    val browsedAt: LocalDateTime
)
