/*
 * Moshi decodes each entry of category2InfoList into this class, which keeps the same sorting and
 * bottomFlg fields as its parent row.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class Category2InfoListRowModel(
    @Json(name = "category2HierarchyCd") val category2HierarchyCd: String,
    @Json(name = "category2Name") val category2Name: String,
    @Json(name = "bottomFlg") val bottomFlg: Boolean,
    @Json(name = "sorting") val sorting: Int
)
