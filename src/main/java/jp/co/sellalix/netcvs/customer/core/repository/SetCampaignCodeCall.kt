/*
 * Calls aPICOR009 with no body and returns its raw Retrofit response unchecked.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import retrofit2.Response

suspend fun DefaultOrderRepository.setCampaignCodeCall(): Response<Unit> {
    return customerOrderApi.aPICOR009()
}
