package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 *  @property deliveryOrderId 注文ID
 */
data class COR026ResponseModel(
        @j_2(name = "deliveryOrderId") val deliveryOrderId: String? = null,
        @j_2(name = "msgptn") val msgptn: String? = null
)
