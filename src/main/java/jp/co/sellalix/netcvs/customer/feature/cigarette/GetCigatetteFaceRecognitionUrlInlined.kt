/*
 * Fetches the cigarette face-recognition URL for a given proostId and hands it back through the
 * continuation, or null on failure. A failed call goes to retryCheck. Its retry block calls this
 * function again and resumes with that result. If retryCheck itself fails, the screen gets an
 * ApiError event instead.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.PurchaseCigaretteFaceRecognition
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend fun G33AboutPurchaseCigaretteViewModel.getCigatetteFaceRecognitionUrl(
    proostId: String,
): PurchaseCigaretteFaceRecognition? = suspendCoroutineViewModelScope { continuation ->
    runCatching {
        deliveryRepository.getCigatetteFaceRecognitionUrl(proostId)
    }.onFailure {
        // A successful retry resumes the continuation itself
        retryCheck.invoke(it) {
            continuation.resume(getCigatetteFaceRecognitionUrl(proostId))
        }.onFailure {
            // Reached only when retryCheck does not retry, so the caller receives null after the
            // error event is emitted.
            _uiEvent.emit(G33ScreenEvent.ApiError(it))
            Timber.d("getCigatetteFaceRecognitionUrl: $it")
            it.printStackTrace()
            continuation.resume(null)
        }
    }.onSuccess {
        // The repository value is passed through unchanged on the first successful attempt.
        continuation.resume(it)
    }
}
