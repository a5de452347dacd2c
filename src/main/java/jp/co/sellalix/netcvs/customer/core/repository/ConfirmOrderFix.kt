/*
 * Sends a COR017 request through the order API and returns the raw Retrofit response, so callers
 * check status and body themselves.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR017ResponseModel
import retrofit2.Response

internal suspend fun DefaultOrderRepository.confirmOrderFix(request: COR017RequestModel): Response<COR017ResponseModel> {
    return customerOrderApi.aPICOR017(coR017RequestModel = request)
}
