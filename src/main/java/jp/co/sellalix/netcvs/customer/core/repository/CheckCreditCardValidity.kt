/*
 * Sends a delivery order id, card sequence number and card token to the order API and returns
 * Unit. The caller learns the outcome only through what errorHandling does with the response.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR018RequestModel

internal suspend fun DefaultOrderRepository.checkCreditCardValidityBody(
    deliveryOrderId: String,
    cardSeqNo: Int,
    cardInfoToken: String
) {
    val requestBody = COR018RequestModel(
        deliveryOrderId = deliveryOrderId,
        crdtCardSeqNo = cardSeqNo,
        cardInfoToken = cardInfoToken,
    )
    handleG90NetworkError(false) {
        customerOrderApi.aPICOR018(
            coR018RequestModel = requestBody,
        )
    }.errorHandling()
}
