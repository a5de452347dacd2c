package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * Both fields are required; reviewResultList cannot be null but may be empty.
 */
data class COR022RequestModel(
    @j_2(name = "deliveryOrderId")
    val deliveryOrderId: String,
    @j_2(name = "reviewResultList")
    val reviewResultList: List<ReviewResultModel>
)
