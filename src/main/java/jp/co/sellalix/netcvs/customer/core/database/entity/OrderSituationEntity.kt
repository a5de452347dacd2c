package jp.co.sellalix.netcvs.customer.core.database.entity

/**
 * オーダ状況
 */
data class OrderSituationEntity(
    val orderNo: String,
    /** オーダステータス */
    val orderStatus: String
)
