package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR016ResponseModel
import rg.z_2

/**
 * messagePattern may be null and is forwarded with deliveryOrderId to aPICOR016.
 */
internal suspend fun DefaultOrderRepository.fetchOrderConfirmation(
    deliveryOrderId: String,
    messagePattern: String?,
): z_2<COR016ResponseModel> {
    return customerOrderApi.aPICOR016(
        deliveryOrderId = deliveryOrderId,
        messagePattern = messagePattern,
    )
}
