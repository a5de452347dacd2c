/*
 * Maps one home display entry from JSON: a numeric number and its name.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class HomeDisplayInfoListRowModel (
    @Json(name = "displayInfoNo") val displayInfoNo: Int,
    @Json(name = "displayInfoName") val displayInfoName: String
)
