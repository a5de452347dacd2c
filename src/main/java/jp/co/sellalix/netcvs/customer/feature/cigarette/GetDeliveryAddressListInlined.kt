/*
 * Loads the delivery address list and returns it through the continuation, or null when loading
 * fails. A BadRequest failure is never retried and shows an unexpected-error dialog. Other
 * failures go to retryCheck. Its retry block calls this function again, and if it fails the screen
 * gets an ApiError event.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.DeliveryAddressList
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend fun G33AboutPurchaseCigaretteViewModel.getDeliveryAddressList(
): DeliveryAddressList? = suspendCoroutineViewModelScope { continuation ->
    runCatching {
        // The resume sits inside runCatching, so an exception from the repository skips it and
        // only onFailure resumes.
        continuation.resume(deliveryRepository.getDeliveryAddressList(false))
    }.onFailure {
        when (it) {
            is SevenNowApiException.BadRequest -> {
                // A BadRequest is treated as final, with no retry attempt.
                _uiEvent.emit(G33ScreenEvent.G95UnexpectedErrorDialog)
                continuation.resume(null)
            }

            else -> {
                // A successful retry resumes the continuation itself
                retryCheck.invoke(it) {
                    continuation.resume(getDeliveryAddressList())
                }.onFailure {
                    _uiEvent.emit(G33ScreenEvent.ApiError(it))
                    continuation.resume(null)
                }
            }
        }
        // This logging runs after both branches, for every failure.
        Timber.d("getDeliveryAddressList: $it")
        it.printStackTrace()
    }
}
