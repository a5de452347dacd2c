package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR018RequestModel

private suspend fun DefaultOrderRepository.checkCreditCardValidity(
    deliveryOrderId: String,
    cardSeqNo: Int,
    cardInfoToken: String
) {
    val requestBody = COR018RequestModel(
        orderId = deliveryOrderId,
        cardSeqNo = cardSeqNo,
        cardInfoToken = cardInfoToken,
    )
    // The response body is discarded, so only errors raised by this chain reach the caller.
    handleG90NetworkError(false) {
        customerOrderApi.aPICOR018(
            requestBody = requestBody,
        )
    }.errorHandling()
}
