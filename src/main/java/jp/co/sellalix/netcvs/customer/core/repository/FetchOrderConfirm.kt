/*
 * Calls COR023, which takes no arguments, and returns the unchecked Retrofit response to the
 * caller.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.openapi.response.COR023ResponseModel
import retrofit2.Response

internal suspend fun DefaultOrderRepository.fetchOrderConfirm(): Response<COR023ResponseModel> {
    return customerOrderApi.aPICOR023()
}
