/*
 * Sends a delete request for a delivery address by sequence number and returns the transaction
 * token from the reply once errorHandling unwraps the wrapped call.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST002RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST002ResponseModel

/**
 * 配達先削除要求処理
 * return トランザクショントークン(String)
 * */
suspend fun DefaultDeliveryRepository.deleteDeliveryAddress(
    deliverySeqNo: Int,
    requestTransactionToken: String,
): String {
    val body = CST002RequestModel(
        deliverySeqNo = deliverySeqNo,
        requestTransactionToken = requestTransactionToken
    )

    return handleG90NetworkError(isInformationDisplayOnScreen = false) {
        storeApi.aPICST002(request = body)
    }.errorHandling().let { result ->
        (result.requestTransactionToken ?: "").apply {
            // A null token becomes an empty string, and a blank token is returned but not stored,
            // so this call does not overwrite the saved token.
            if (isNotBlank()) {
                ramRepository.updateTransactionToken(this)
            }
        }
    }
}
