/*
 * Moshi decodes each entry of category2HierarchyInfoList into this class; it has no nested list,
 * so the hierarchy ends at this second level.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class Category2HierarchyInfoListRowModel(
    @Json(name = "category2HierarchyCd") val category2HierarchyCd: String,
    @Json(name = "category2HierarchyName") val category2HierarchyName: String,
    @Json(name = "category2ImgFileName") val category2ImgFileName: String,
    @Json(name = "cigaretteFlag") val cigaretteFlag: Boolean
)
