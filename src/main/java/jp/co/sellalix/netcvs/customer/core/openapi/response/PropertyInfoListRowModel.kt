package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.JsonName

/**
 * キーValue
 *
 */
data class PropertyInfoListRowModel(
    /** キー */
    @JsonName("key")
    val key: String,
    /** 値 */
    @JsonName("value")
    val value: String
)
