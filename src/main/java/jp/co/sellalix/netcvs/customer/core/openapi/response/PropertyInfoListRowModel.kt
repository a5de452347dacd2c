package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 * キーValue
 *
 */
data class PropertyInfoListRowModel(
    /** キー */
    @Json("key")
    val key: String,
    /** 値 */
    @Json("value")
    val value: String
)
