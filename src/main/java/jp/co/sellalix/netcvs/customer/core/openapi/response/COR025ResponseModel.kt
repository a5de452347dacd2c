package jp.co.sellalix.netcvs.customer.core.openapi.response

import com.squareup.moshi.Json

/**
 *  @property deliveryOrderId 注文ID
 */
data class COR025ResponseModel(
        @Json(name = "deliveryOrderId") val deliveryOrderId: String? = null,
        @Json(name = "msgptn") val msgptn: String? = null,
        @Json(name = "retry") val retry: Boolean? = null
)
