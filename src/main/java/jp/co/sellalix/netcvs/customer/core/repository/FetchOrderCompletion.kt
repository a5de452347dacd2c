/*
 * Fetches COR013 data for one delivery order and returns the raw Retrofit response, leaving status
 * checks to the caller.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR013ResponseModel
import retrofit2.Response

internal suspend fun DefaultOrderRepository.fetchOrderCompletion(deliveryOrderId: String): Response<COR013ResponseModel> {
    return customerOrderApi.aPICOR013(
        deliveryOrderId = deliveryOrderId,
    )
}
