package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * Reads the stored FCM token and sends it to the server. The outcome is reported through
 * continuation, not the return value.
 */
suspend fun G01LauncherViewModel.updateFcmTokenScope(
    context: Context,
    continuation: Continuation<Boolean>
) = runCatching {
    val token = propertyRepository.getFcmToken()
    propertyRepository.updateRemoteFcmToken(token ?: return@runCatching)
}.onSuccess {
    Timber.i("API_COT005 onSuccess")
    continuation.resume(true)
}.onFailure { throwable ->
    Timber.e("API_COT005 onFailure $throwable")

    // A throwable that is not a SevenNowApiException casts to null and is reported by else, like
    // BadRequest: the G95 dialog's dismissal runs the launch again, so the continuation is not resumed.
    when (val error = throwable as? SevenNowApiException) {
        is SevenNowApiException.Unauthorized -> when (error.data?.errorCode) {
            // Server error codes are matched against the enum constant names.
            ApiErrorCode.SC_W_CSA9004.name, ApiErrorCode.SC_W_CSA9008.name -> {
                _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(true))
            }
            ApiErrorCode.SC_W_CSA9005.name -> {
                // Refresh the session token, then retry and hand its result to the waiting caller
                fetchAppSessionToken { continuation.resume(updateFcmToken(context)) }
            }
            ApiErrorCode.SC_W_CSA9006.name -> {
                checkLogin(context)
            }
            else -> {
                _uiEvent.emit(
                    G01LauncherUiEvent.ApiError(
                        throwable
                    )
                )
            }
        }
        is SevenNowApiException.BadRequest -> {
            _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable))
        }
        else -> _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable))
    }
}
