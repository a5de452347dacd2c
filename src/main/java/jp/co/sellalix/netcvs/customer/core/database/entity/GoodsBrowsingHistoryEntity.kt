package jp.co.sellalix.netcvs.customer.core.database.entity

import java.time.LocalDateTime

/**
 * 商品閲覧履歴データEntity
 */
data class GoodsBrowsingHistoryEntity(
    val storeNo: String,
    val goodsCode: String,
    val browsedAt: LocalDateTime
)
