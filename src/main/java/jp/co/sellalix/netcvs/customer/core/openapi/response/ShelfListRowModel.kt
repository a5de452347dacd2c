package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * 棚リスト
 */
data class ShelfListRowModel(
    /**
     * 棚CD
     */
    @Json(name = "shelfCd") val shelfCd: String,
    /**
     * カテゴリ1情報リスト
     */
    @Json(name = "category1InfoList") val category1InfoList: List<Category1InfoListRowModel>,
)
