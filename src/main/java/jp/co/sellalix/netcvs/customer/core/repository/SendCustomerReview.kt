/*
 * Converts a customer review to its COR022 request and posts it through aPICOR022, wrapped in
 * handleG90NetworkError. The response then goes to errorHandling.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.CustomerReviewRequest
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling

suspend fun DefaultOrderRepository.sendCustomerReviewBody(customerReviewRequest: CustomerReviewRequest) {
    val request = customerReviewRequest.toCOR022RequestModel()
    val response =
        handleG90NetworkError(false) {
            customerOrderApi.aPICOR022(coR022RequestModel = request)
        }
    // errorHandling gets no argument here, while setUseNanacoPointBody passes its isNavigating
    // flag.
    response.errorHandling()
}
