/*
 * Sends an FCM token through propertyRepository and reports the outcome as true or false through
 * the given continuation instead of throwing. Failures are split by SevenNowApiException type, and
 * UI events go out on _uiEvent before the continuation resumes.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import timber.log.Timber

internal suspend fun G04AddressMapViewModel.updateFcmTokenWithErrorHandling(
    token: String,
    continuation: Continuation<Boolean>
) {
    runCatching {
        propertyRepository.updateRemoteFcmToken(token)
    }.onSuccess {
        Timber.i("API_COT005 onSuccess")
        continuation.resumeWith(Result.success(true))
    }.onFailure { error ->
        Timber.e("API_COT005 onFailure $error")

        when (error) {
            is SevenNowApiException.BadRequest, is SevenNowApiException.InternalError -> {
                Timber.e("API_COT005 NavigateToG95")
                _uiEvent.emit(G04ScreenEvent.UnexpectedError)
                // Failure is signalled as a successful false, so the resumed caller never receives
                // an exception.
                continuation.resumeWith(Result.success(false))
            }
            is SevenNowApiException.Unauthorized -> {
                Timber.e("API_COT005 ApiError")
                retryCheck(error) {
                    // The Boolean returned by updateFcmToken after the retry becomes the
                    // continuation's result.
                    continuation.resumeWith(Result.success(updateFcmToken(token)))
                }.onFailure {
                    // The retry did not succeed, so report it as an unexpected error
                    _uiEvent.emit(G04ScreenEvent.UnexpectedError)
                    continuation.resumeWith(Result.success(false))
                }
            }
            else -> {
                Timber.e("API_COT005 ApiError")
                // Other errors are passed on whole, so the screen decides how to show them.
                _uiEvent.emit(G04ScreenEvent.ApiError(error))
                continuation.resumeWith(Result.success(false))
            }
        }
    }
}
