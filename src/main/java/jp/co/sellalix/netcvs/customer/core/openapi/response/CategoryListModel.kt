package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * カテゴリ一覧格納用モデル
 * @property category1HierarchyInfoList 大分類カテゴリリスト
 */
data class CategoryListModel(
        @JsonName("category1HierarchyInfoList")
        val category1HierarchyInfoList: List<Category1HierarchyInfoListRowModel>
)
