/*
 * Converts the delivery-address request into a CST001 model and sends it through aPICST001 with
 * network and error handling. It then stores any returned transaction token in the RAM repository
 * and returns that token.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.UpdateLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST001ResponseModel

internal class UpdateDeliveryAddress(
    private val request: UpdateLoginDeliveryAddressInfoRequest,
    private val repository: DefaultDeliveryRepository
) {
    suspend operator fun invoke(): String? {
        val requestModel = request.toCST001RequestModel()

        // The first API parameter keeps its default value
        val response = repository
            .handleG90NetworkError(false) {
                repository.storeApi.aPICST001(request = requestModel)
            }.errorHandling<CST001ResponseModel>()

        // A null token is returned as is and leaves the stored token unchanged.
        return response.requestTransactionToken.also {
            it?.let { token -> repository.ramRepository.updateTransactionToken(token) }
        }
    }
}
