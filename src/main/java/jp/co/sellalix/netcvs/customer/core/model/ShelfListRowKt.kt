/*
 * Supplies preview shelf data and a lookup from a selected first-level category to the shelf whose
 * rows contain it.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

val previewShelfListRow = ShelfListRow(
    shelfCd = "",
    category1InfoList = listOf(
        previewCategory1InfoListRow,
        previewCategory1InfoListRow,
        previewCategory1InfoListRow
    )
)

fun List<ShelfListRow>.getTargetShelf(selectedCategory: CategoryHierarchy.Level1): ShelfListRow? {
    this.forEach{ item ->
        item.category1InfoList.forEach { innerItem ->
            if (innerItem.category1HierarchyCd == selectedCategory) {
                // The first match in list order wins, so a category that appears on several
                // shelves resolves to the earliest shelf; no match at all returns null.
                return item
            }
        }
    }
    return null
}
