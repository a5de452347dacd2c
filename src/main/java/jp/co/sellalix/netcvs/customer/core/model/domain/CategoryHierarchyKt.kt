/*
 * Resolves a level-2 category's parent from a shelf list row and returns an updated copy, leaving
 * the receiver unchanged.
 */
@file:JvmName("CategoryHierarchyKt")

package jp.co.sellalix.netcvs.customer.core.model.domain

import jp.co.sellalix.netcvs.customer.core.model.ShelfListRow

fun CategoryHierarchy.Level2.setParentCategory(
    shelfListRow: ShelfListRow,
): CategoryHierarchy.Level2 {
    val parentCategory = shelfListRow
        .category1InfoList
        .firstOrNull {
            it.category2InfoList.any { category2Row ->
                category2Row.category2HierarchyCd.categoryCode == this.categoryCode
            }
        }
        ?.category1HierarchyCd
    return this.copy(parentCategory = parentCategory)
}
