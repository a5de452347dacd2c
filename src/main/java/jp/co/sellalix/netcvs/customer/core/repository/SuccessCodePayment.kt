/*
 * Sends a code payment through the repository. The request is converted to the COR024 model and
 * sent with handleG90NetworkError(false). The result goes through errorHandling(true), is cast to
 * COR024ResponseModel and is mapped to CodePaymentResponse.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentRequest
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentResponse
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.COR024ResponseModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.successCodePayment(
    codePaymentRequest: CodePaymentRequest,
    repository: DefaultOrderRepository
): CodePaymentResponse {
    val request = codePaymentRequest.toCOR024RequestModel()
    val speedLimit = repository.handleG90NetworkError(false) {
        repository.successCodePaymentCall(request)
    }
    val response = speedLimit.errorHandling(true)
    // A failed cast or mapping is reported with the data-access error id and then rethrown to the
    // caller.
    return runCatching {
        CodePaymentResponse.of(response as COR024ResponseModel)
    }.onFailure {
        CrashlyticsTracker.sendTracker(
            it,
            CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
        )
    }.getOrThrow()

}
