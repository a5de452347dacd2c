package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Only the nested category2 list has a default; when omitted it is null, not an empty list.
 */
data class Category1HierarchyInfoListRowModel(
    @j_2(name = "category1HierarchyCd") val category1HierarchyCd: String,
    @j_2(name = "category1HierarchyName") val category1HierarchyName: String,
    @j_2(name = "category1ImgFileName") val category1ImgFileName: String,
    @j_2(name = "popularCategoryFlag") val popularCategoryFlag: Boolean,
    @j_2(name = "cigaretteFlag") val cigaretteFlag: Boolean,

    @j_2(name = "category2HierarchyInfoList") val category2HierarchyInfoList: List<Category2HierarchyInfoListRowModel>? = null
)
