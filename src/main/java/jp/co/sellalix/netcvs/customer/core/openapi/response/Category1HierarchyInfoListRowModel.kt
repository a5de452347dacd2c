/*
 * Moshi decodes one first-level category hierarchy row into this class, matching each property to
 * the JSON key in its @Json name, with second-level rows nested inside.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * The nested list is nullable, so a row can arrive without children.
 */
data class Category1HierarchyInfoListRowModel(
    @Json(name = "category1HierarchyCd") val category1HierarchyCd: String,
    @Json(name = "category1HierarchyName") val category1HierarchyName: String,
    @Json(name = "category1ImgFileName") val category1ImgFileName: String,
    @Json(name = "popularCategoryFlag") val popularCategoryFlag: Boolean,
    @Json(name = "cigaretteFlag") val cigaretteFlag: Boolean,

    @Json(name = "category2HierarchyInfoList") val category2HierarchyInfoList: List<Category2HierarchyInfoListRowModel>? = null
)
