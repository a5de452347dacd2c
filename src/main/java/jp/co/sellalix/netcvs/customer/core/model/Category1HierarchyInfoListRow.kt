/*
 * Converts an API response row into the app's level-1 category model, wrapping the raw code and
 * the image file name in domain types. The nested level-2 rows are converted in the same pass, and
 * each one is given the parent's level-1 code. A missing nested list becomes an empty list instead
 * of null.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.model.domain.S3ImageUrl
import jp.co.sellalix.netcvs.customer.core.openapi.response.Category1HierarchyInfoListRowModel

data class Category1HierarchyInfoListRow(
    val code: CategoryHierarchy.Level1,
    val categoryName: String,
    val category1ImgFileName: S3ImageUrl,
    val popularCategoryFlag: Boolean,
    val cigaretteFlag: Boolean,
    val category2HierarchyInfoList: List<Category2HierarchyInfoListRow> = emptyList(),
) {
    companion object {
        fun of(value: Category1HierarchyInfoListRowModel): Category1HierarchyInfoListRow {
            // The code is built once and reused, so every child row receives the same parent code
            // instance.
            val code = CategoryHierarchy.Level1(value.category1HierarchyCd)
            return Category1HierarchyInfoListRow(
                code = code,
                categoryName = value.category1HierarchyName,
                category1ImgFileName = S3ImageUrl(value.category1ImgFileName),
                popularCategoryFlag = value.popularCategoryFlag,
                cigaretteFlag = value.cigaretteFlag,
                category2HierarchyInfoList = value.category2HierarchyInfoList?.map { Category2HierarchyInfoListRow.of(it,code) } ?: emptyList(),
            )
        }
    }
}
