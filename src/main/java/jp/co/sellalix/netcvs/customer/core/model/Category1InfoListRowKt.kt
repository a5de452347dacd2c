package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

/** Sample value of [Category1InfoListRow] */
public val previewCategory1InfoListRow: Category1InfoListRow = Category1InfoListRow(
    code = CategoryHierarchy.Level1(code = "001"),
    categoryName = "おにぎり",
    isActive = false,
    sorting = 0,
    children = listOf(previewCategory2InfoListRow),
)
