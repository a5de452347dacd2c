package jp.co.sellalix.netcvs.customer.core.openapi.response

import eb.j_2

/**
 *  @property deliveryOrderId 注文ID
 */
data class COR024ResponseModel(
        @j_2(name = "deliveryOrderId") val deliveryOrderId: String? = null,
        @j_2(name = "msgptn") val msgptn: String? = null,
        @j_2(name = "retry") val retry: Boolean? = null
)
