/*
 * Returns the raw Retrofit response of aPICOR001, leaving status and error checks to the caller.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR001ResponseModel
import retrofit2.Response

suspend fun DefaultOrderRepository.orderHistoryInfoListCall(): Response<COR001ResponseModel> {
    return customerOrderApi.aPICOR001()
}
