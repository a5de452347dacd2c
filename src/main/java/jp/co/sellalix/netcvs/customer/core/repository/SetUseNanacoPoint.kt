/*
 * Builds a COR011 request from the point count and screen id, then sends it via aPICOR011 inside
 * handleG90NetworkError. Finally it runs errorHandling on the response.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR011RequestModel

suspend fun DefaultOrderRepository.setUseNanacoPointBody(usePoints: Int, useScreenId: String?,isNavigating: Boolean) {
    val request =  COR011RequestModel(usePoints, useScreenId)
    val response =
        handleG90NetworkError(false) {
            customerOrderApi.aPICOR011(coR011RequestModel = request)
        }
    // isNavigating only goes to errorHandling and has no effect on the request.
    response.errorHandling(isNavigating)
}
