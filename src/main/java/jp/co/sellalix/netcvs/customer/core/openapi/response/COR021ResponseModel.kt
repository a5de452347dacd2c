package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 * All fields default to null; a null reviewItemList differs from an empty list.
 */
data class COR021ResponseModel(
    @j_2(name = "stockCheckFirstTimestamp")
    val stockCheckFirstTimestamp: String? = null,
    @j_2(name = "deliveryOrderId")
    val deliveryOrderId: String? = null,
    @j_2(name = "reviewItemList")
    val reviewItemList: List<ReviewItemModel>? = null
)
