package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Both fields are non-null without defaults, so construction needs both values.
 */
internal data class COR014RequestModel(
    @j_2(name = "deliveryOrderId")
    val deliveryOrderId: String,
    @j_2(name = "requestTransactionToken")
    val requestTransactionToken: String
) {
}
