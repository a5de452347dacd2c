package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * 棚リスト
 */
data class ShelfListRowModel(
    /**
     * 棚CD
     */
    @JsonName(name = "shelfCd") val shelfCd: String,
    /**
     * カテゴリ1情報リスト
     */
    @JsonName(name = "category1InfoList") val category1InfoList: List<Category1InfoListRowModel>,
)
