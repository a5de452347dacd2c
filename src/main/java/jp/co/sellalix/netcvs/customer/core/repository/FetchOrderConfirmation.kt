/*
 * Fetches COR016 data for one delivery order and returns the raw Retrofit response without
 * checking it.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR016ResponseModel
import retrofit2.Response

internal suspend fun DefaultOrderRepository.fetchOrderConfirmation(
    deliveryOrderId: String,
    messagePattern: String?,
): Response<COR016ResponseModel> {
    // A null messagePattern is handed on as msgptn unchanged.
    return customerOrderApi.aPICOR016(
        deliveryOrderId = deliveryOrderId,
        msgptn = messagePattern,
    )
}
