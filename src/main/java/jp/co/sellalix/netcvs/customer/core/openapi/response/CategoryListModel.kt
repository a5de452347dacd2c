package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * カテゴリ一覧格納用モデル
 * @property category1HierarchyInfoList 大分類カテゴリリスト
 */
data class CategoryListModel(
        @Json(name = "category1HierarchyInfoList")
        val category1HierarchyInfoList: List<Category1HierarchyInfoListRowModel>
)
