/*
 * Moshi-mapped JSON reply whose single field is an optional store name.
 */
package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

data class COR023ResponseModel(
    @Json(name = "storeName")
    val storeName: String? = null
)
