/*
 * Moshi maps one first-level category info row onto this class key for key, with an optional
 * nested list of second-level rows and an Int sorting value.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class Category1InfoListRowModel(
    @Json(name = "category1HierarchyCd") val category1HierarchyCd: String,
    @Json(name = "category1Name") val category1Name: String,
    @Json(name = "bottomFlg") val bottomFlg: Boolean,
    @Json(name = "sorting") val sorting: Int,

    @Json(name = "category2InfoList") val category2InfoList: List<Category2InfoListRowModel>? = null
)
