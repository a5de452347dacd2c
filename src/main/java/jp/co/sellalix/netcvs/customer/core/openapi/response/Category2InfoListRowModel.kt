package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * This is a leaf row with no nested list; all four fields are non-null.
 */
data class Category2InfoListRowModel(
    @j_2(name = "category2HierarchyCd") val category2HierarchyCd: String,
    @j_2(name = "category2Name") val category2Name: String,
    @j_2(name = "bottomFlg") val bottomFlg: Boolean,
    @j_2(name = "sorting") val sorting: Int
)
