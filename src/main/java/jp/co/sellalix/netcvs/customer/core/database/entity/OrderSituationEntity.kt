package jp.co.sellalix.netcvs.customer.core.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * オーダ状況
 */
@Entity(tableName = "order_situation")
data class OrderSituationEntity(
    @PrimaryKey
    @ColumnInfo(name = "order_no")
    val orderNo: String,
    /** オーダステータス */
    @ColumnInfo(name = "order_status")
    val orderStatus: String
)
