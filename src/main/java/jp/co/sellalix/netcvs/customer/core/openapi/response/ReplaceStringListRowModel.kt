package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * Both fields are required, so a row missing either key cannot be constructed.
 */
data class ReplaceStringListRowModel(
    @JsonName(name = "stringId") val stringId: String,
    @JsonName(name = "value") val value: String
)
