package jp.co.sellalix.netcvs.customer.core.openapi.response

import json.JsonName

/**
 * deliveryList and the token default to null, each independent of the other.
 */
data class CST009ResponseModel(
    @JsonName(name = "deliveryList")
    val deliveryList: List<DeliveryListRowModel>? = null,
    @JsonName(name = "requestTransactionToken")
    val requestTransactionToken: String? = null
)
