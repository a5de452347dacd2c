/*
 * Cancels a code payment through the customer order API and turns the reply into a
 * CodePaymentResponse, reporting conversion failures to Crashlytics.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentRequest
import jp.co.sellalix.netcvs.customer.core.model.CodePaymentResponse
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling

internal suspend fun DefaultOrderRepository.cancelCodePaymentBody(
    codePaymentRequest: CodePaymentRequest
): CodePaymentResponse {
    val request = codePaymentRequest.toCOR026RequestModel()
    val model = handleG90NetworkError(false) { customerOrderApi.aPICOR026(request) }
        .errorHandling(true)
    // A failure while building the response is sent to Crashlytics as a data-access error and then
    // rethrown, so callers still get the exception.
    return runCatching { CodePaymentResponse.of(model) }.onFailure {
        CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
    }.getOrThrow()
}
