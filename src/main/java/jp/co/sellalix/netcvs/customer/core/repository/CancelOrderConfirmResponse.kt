/*
 * Sends a request body the caller has already built to the COR014 endpoint and returns the raw
 * Retrofit Response, with no error handling or conversion.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR014RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR014ResponseModel
import retrofit2.Response

internal suspend fun DefaultOrderRepository.cancelOrderConfirmResponse(
    requestBody: COR014RequestModel,
): Response<COR014ResponseModel> {
    return customerOrderApi.aPICOR014(coR014RequestModel = requestBody)
}
