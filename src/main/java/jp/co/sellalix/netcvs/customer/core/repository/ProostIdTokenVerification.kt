/*
 * Verifies an ID token by posting it to aPICST013, turning the checked response into a
 * ProostIdTokenVerificationResponse, and reporting any failure of that conversion to Crashlytics
 * before rethrowing it.
 */
package jp.co.sellalix.netcvs.customer.core.repository

import jp.co.sellalix.netcvs.customer.core.analytics.CrashlyticsTracker
import jp.co.sellalix.netcvs.customer.core.model.ProostIdTokenVerificationResponse
import jp.co.sellalix.netcvs.customer.core.network.extension.errorHandling
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST013RequestModel
import jp.co.sellalix.netcvs.customer.core.openapi.response.CST013ResponseModel

internal class ProostIdTokenVerification(
    private val idToken: String,
    private val repository: DefaultDeliveryRepository
) {
    suspend operator fun invoke(): ProostIdTokenVerificationResponse {
        val request = CST013RequestModel(idToken)
        // The call runs inside handleG90NetworkError with false, and errorHandling then yields the
        // CST013ResponseModel body that the mapping below reads.
        val response = repository
            .handleG90NetworkError(false) {
                repository.storeApi.aPICST013(request)
            }.errorHandling<CST013ResponseModel>()

        // Only mapping failures are logged here, and getOrThrow still rethrows them, so callers
        // see the same exception.
        return runCatching { ProostIdTokenVerificationResponse.of(response) }
            .onFailure { exception ->
                CrashlyticsTracker.sendTracker(
                    exception,
                    CrashlyticsTracker.ErrorIdType.SEVENNOW_APP_DATA_ACC_ERR
                )
            }.getOrThrow()
    }
}
