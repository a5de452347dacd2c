/*
 * Posts a COR024 request built by the caller through aPICOR024 and returns the raw Retrofit
 * response, so status and body checks fall to the caller.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR024RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR024ResponseModel
import retrofit2.Response

suspend fun DefaultOrderRepository.successCodePaymentCall(
    cor024RequestModel: COR024RequestModel
): Response<COR024ResponseModel> {
    return customerOrderApi.aPICOR024(coR024RequestModel = cor024RequestModel)
}
