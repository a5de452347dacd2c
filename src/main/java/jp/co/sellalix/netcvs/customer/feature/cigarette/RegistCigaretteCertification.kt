package jp.co.sellalix.netcvs.customer.feature.cigarette

import jp.co.sellalix.netcvs.customer.core.model.PurchaseCigaretteRegistration

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import timber.log.Timber

// Performs API_CST010 purchase cigarette certification registration; on failure retries via retryCheck
// and emits an ApiError event when the retry fails as well
internal suspend fun G33AboutPurchaseCigaretteViewModel.registCigaretteCertificationWithRetry(
    continuation: Continuation<PurchaseCigaretteRegistration?>
): Unit {
    runCatching {
        deliveryRepository.registCigaretteCertification()
    }.onSuccess { response ->
        Timber.i("API_CST010 onSuccess $response")
        // Returns from the whole function after resuming with the first attempt's response.
        return continuation.resume(response)
    }.onFailure { throwable ->
        Timber.d("API_CST010 onFailure: $throwable")
        // A successful retry resumes the continuation with its result; a failed retry emits
        // ApiError and resumes with null.
        retryCheck(throwable) {
            continuation.resume(registCigaretteCertification())
        }.onFailure { error ->
            _uiEvent.emit(G33ScreenEvent.ApiError(error))
            throwable.printStackTrace()
            continuation.resume(null)
        }
    }
}
