package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Only category2InfoList is optional; when absent it is null rather than empty.
 */
data class Category1InfoListRowModel(
    @j_2(name = "category1HierarchyCd") val category1HierarchyCd: String,
    @j_2(name = "category1Name") val category1Name: String,
    @j_2(name = "bottomFlg") val bottomFlg: Boolean,
    @j_2(name = "sorting") val sorting: Int,

    @j_2(name = "category2InfoList") val category2InfoList: List<Category2InfoListRowModel>? = null
)
