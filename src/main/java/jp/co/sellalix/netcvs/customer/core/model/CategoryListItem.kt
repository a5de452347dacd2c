/*
 * Builds one category section of the category-search results. It holds the hierarchy built from
 * the response plus that section's goods, each mapped through GoodsListForCategorySearchRow.of.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.openapi.response.GetGoodsListForCategorySearchResponseCategoryGoodsListModel

public data class CategoryListItem(
        val categoryHierarchy: CategoryHierarchy,
        val goodsList: List<GoodsListForCategorySearchRow> = emptyList(),
) {
    public companion object {
        /**
         * CategoryHierarchy.of receives both the division and the code from the response. The
         * mapped goods list keeps the response order.
         */
        public fun of(value: GetGoodsListForCategorySearchResponseCategoryGoodsListModel): CategoryListItem = CategoryListItem(
                categoryHierarchy = CategoryHierarchy.of(value.categoryHierarchyDiv, value.categoryCode),
                goodsList = value.goodsList.map(GoodsListForCategorySearchRow::of),
        )
    }
}
