package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * A null storeListRow is distinct from an empty list, so handle both.
 */
data class CST008ResponseModel(
    @JsonName(name = "storeListRow")
    val storeListRow: List<StoreListRowModel>? = null,
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
