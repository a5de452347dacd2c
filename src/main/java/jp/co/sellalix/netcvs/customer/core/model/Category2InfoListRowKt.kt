/*
 * Holds a fixed sample Category2InfoListRow, which previewCategory1InfoListRow uses as its only
 * second-level entry.
 */
package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

public val previewCategory2InfoListRow: Category2InfoListRow = Category2InfoListRow(
    category2HierarchyCd = CategoryHierarchy.Level2("001"),
    category2Name = "おにぎり",
    bottomFlg = false,
    sorting = 0,
)
