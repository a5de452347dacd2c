package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR019ResponseModel
import rg.z_2

/**
 * Forwards deliveryOrderId to aPICOR019 and returns its result without inspecting it.
 */
internal suspend fun DefaultOrderRepository.fetchPaymentChange(
    deliveryOrderId: String,
): z_2<COR019ResponseModel> {
    return customerOrderApi.aPICOR019(
        deliveryOrderId = deliveryOrderId,
    )
}
