/*
 * Converts a failure-code settlement request to the COR025 model, sends it through the G90
 * network-error wrapper, and maps the nullable result into a domain response; failures while
 * building that response are reported to Crashlytics and then rethrown.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementRequest
import jp.co.sellalix.netcvs.customer.core.model.FailureCodeSettlementResponse
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandlingNullable

internal suspend fun DefaultOrderRepository.failedCodePaymentBody(request: FailureCodeSettlementRequest): FailureCodeSettlementResponse {
    val requestModel = request.toCOR025RequestModel()
    val response = handleG90NetworkError(false) {
        failedCodePaymentApiCall(requestModel)
    }.errorHandlingNullable(true)
    return runCatching {
        FailureCodeSettlementResponse.of(response)
    }
        .onFailure {
            // The failure is only logged with the data-access error id; getOrThrow below still
            // throws it to the caller.
            CrashlyticsTracker.sendTracker(it, CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR)
        }
        .getOrThrow()
}
