/*
 * Fetches COR019 data for one delivery order, returning the Retrofit response without checking its
 * status or body.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR019ResponseModel
import retrofit2.Response

internal suspend fun DefaultOrderRepository.fetchPaymentChange(
    deliveryOrderId: String,
): Response<COR019ResponseModel> {
    return customerOrderApi.aPICOR019(
        deliveryOrderId = deliveryOrderId,
    )
}
