package jp.co.sellalix.netcvs.customer.core.model

import jp.co.sellalix.netcvs.customer.core.model.domain.CategoryHierarchy

/** Sample value of [Category1InfoListRow] */
public val previewCategory1InfoListRow: Category1InfoListRow = Category1InfoListRow(
    category1HierarchyCd = CategoryHierarchy.Level1(categoryCode = "001"),
    category1Name = "おにぎり",
    bottomFlg = false,
    sorting = 0,
    category2InfoList = listOf(previewCategory2InfoListRow),
)
