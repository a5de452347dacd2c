package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.model.UpdateUnLoginDeliveryAddressInfoRequest
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling

class DefaultDeliveryRepository() {
    /**
     * Returns the response's transaction token; a non-null token is also saved to ramRepository, a
     * null one is not.
     */
    suspend fun updateUnLoginDeliveryAddressInfo(request: UpdateUnLoginDeliveryAddressInfoRequest): String? = with(request.toCST014RequestModel()) {
        handleG90NetworkError(false) { storeApi.aPICST014(requestModel = this@with) }
                .errorHandling().requestTransactionToken
                .also { token -> token?.let { ramRepository.updateTransactionToken(it) } }
    }
}
