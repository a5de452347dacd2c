package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * キーValue
 *
 */
data class PropertyInfoListRowModel(
    /** キー */
    @Json(name = "key")
    val key: String,
    /** 値 */
    @Json(name = "value")
    val value: String
)
