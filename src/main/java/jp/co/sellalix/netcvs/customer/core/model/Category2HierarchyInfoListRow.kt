/*
 * Maps a small-category row from the API response into a UI row. It attaches the parent Level1
 * code passed in by the caller and starts the row as active. After that, the active flag changes
 * only through copies.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.openapi.response.Category2HierarchyInfoListRowModel

/** 小分類一覧の行 */
public data class Category2HierarchyInfoListRow(

    /** 小分類コード */
    val code: CategoryHierarchy.Level2,

    /** 小分類名 */
    val categoryName: String,

    /** 小分類画像ファイル名 */
    val category2ImgFileName: String,

    /** タバコ区分 */
    val cigaretteFlag: Boolean,

    val isActive: Boolean,

    ) {
    /**
     * Returns a new instance made with the data-class copy and leaves this one unchanged. Holders
     * must replace their reference to see the new flag.
     */
    public fun updateIsActive(isActive: Boolean): Category2HierarchyInfoListRow = copy(isActive = isActive)

    public companion object {
        // isActive is always set to true here, whatever the response contains.
        public fun of(
            value: Category2HierarchyInfoListRowModel,
            parentCategoryCode: CategoryHierarchy.Level1,
        ): Category2HierarchyInfoListRow = Category2HierarchyInfoListRow(
            code = CategoryHierarchy.Level2(
                categoryCode = value.category2HierarchyCd,
                parentCategory = parentCategoryCode,
            ),
            categoryName = value.category2HierarchyName,
            category2ImgFileName = value.category2ImgFileName,
            cigaretteFlag = value.cigaretteFlag,
            isActive = true,
        )
    }
}
