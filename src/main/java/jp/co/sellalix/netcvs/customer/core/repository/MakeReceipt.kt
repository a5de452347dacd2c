/*
 * Calls COR028 with an order id and token; the Unit body means callers see only status and
 * headers.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import retrofit2.Response

internal suspend fun DefaultOrderRepository.makeReceipt(
   deliveryOrderId:String,
    requestTransactionToken:String
): Response<Unit> {
    return customerOrderApi.aPICOR028(
        deliveryOrderId = deliveryOrderId,requestTransactionToken
    )
}
