/*
 * Converts a Category2InfoListRowModel from the API into a domain row whose code is wrapped as a
 * CategoryHierarchy.Level2.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy
import jp.co.sellalix.netcvs.customer.core.openapi.response.Category2InfoListRowModel

public data class Category2InfoListRow(

    val category2HierarchyCd: CategoryHierarchy.Level2,

    /** 小分類名 */
    val category2Name: String,

    val bottomFlg: Boolean,

    /** ソート順 */
    val sorting: Int,

    ) {
    public companion object {
        /**
         * The Level2 is built from the code alone, with no parent category passed, unlike
         * Category2HierarchyInfoListRow.of. The other fields are copied as they are.
         */
        public fun of(value: Category2InfoListRowModel): Category2InfoListRow = Category2InfoListRow(
            category2HierarchyCd = CategoryHierarchy.Level2(value.category2HierarchyCd),
            category2Name = value.category2Name,
            bottomFlg = value.bottomFlg,
            sorting = value.sorting,
        )
    }
}
