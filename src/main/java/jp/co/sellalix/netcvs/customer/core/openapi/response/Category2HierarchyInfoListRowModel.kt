package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * This is a leaf row with no nested list, and every field is non-null.
 */
data class Category2HierarchyInfoListRowModel(
    @j_2(name = "category2HierarchyCd") val category2HierarchyCd: String,
    @j_2(name = "category2HierarchyName") val category2HierarchyName: String,
    @j_2(name = "category2ImgFileName") val category2ImgFileName: String,
    @j_2(name = "cigaretteFlag") val cigaretteFlag: Boolean
)
