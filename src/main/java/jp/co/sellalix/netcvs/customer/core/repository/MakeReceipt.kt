package jp.co.sellalix.netcvs.customer.core.repository

import rg.z_2

internal suspend fun DefaultOrderRepository.makeReceipt(
   deliveryOrderId:String,
    requestTransactionToken:String
): z_2<Unit> {
    // requestTransactionToken is passed positionally, so it must remain the second argument.
    return customerOrderApi.aPICOR028(
        deliveryOrderId = deliveryOrderId,requestTransactionToken
    )
}
