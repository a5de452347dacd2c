/*
 * Moshi decodes a JSON object holding one categoryCodeSet string into this wrapper.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class CategoryCodeSetListRowModel(
    @Json(name = "categoryCodeSet") val categoryCodeSet: String
)
