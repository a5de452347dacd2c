/*
 * Maps an API response row for a level-1 category into the app model, turning the raw code into a
 * domain value and keeping the sort order and bottom flag.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.openapi.response.Category1InfoListRowModel

data class Category1InfoListRow(
    val category1HierarchyCd: CategoryHierarchy.Level1,
    val category1Name: String,
    val bottomFlg: Boolean,
    val sorting: Int,
    val category2InfoList: List<Category2InfoListRow> = emptyList(),
) {
    companion object {
        /**
         * Each nested row is converted without the parent code, unlike the hierarchy model, and a
         * null nested list becomes an empty list.
         */
        fun of(value: Category1InfoListRowModel): Category1InfoListRow = Category1InfoListRow(
            category1HierarchyCd = CategoryHierarchy.Level1(value.category1HierarchyCd),
            category1Name = value.category1Name,
            bottomFlg = value.bottomFlg,
            sorting = value.sorting,
            category2InfoList = value.category2InfoList?.map { Category2InfoListRow.of(it) } ?: emptyList(),
        )
    }
}
