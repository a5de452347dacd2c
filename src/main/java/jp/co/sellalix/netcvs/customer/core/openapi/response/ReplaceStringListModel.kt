package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * The list defaults to null when the key is absent, which is different from an empty list.
 */
data class ReplaceStringListModel(
    @JsonName(name = "replaceStringList") val replaceStringList: List<ReplaceStringListRowModel>? = null
)
