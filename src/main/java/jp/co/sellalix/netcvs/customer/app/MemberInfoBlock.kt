/*
 * Bridges the member info repository call to a caller's continuation and sends failures to
 * launcher UI events first. Success resumes with the member info. An API failure is matched by
 * exception type and error code to a G04 logout navigation, a generic ApiError, a login check, or
 * a retry after a new app session token. It then resumes with null unless the retry has taken over
 * the resume.
 */
package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber as AppLogger

internal suspend fun G01LauncherViewModel.getMemberInfoBlock(
    context: Context,
    continuation: Continuation<SevenIdMemberInfo?>
) {
    // runCatching keeps any exception from the repository inside result, so only the handlers
    // below decide how the continuation is resumed.
    val result = runCatching { memberRepository.getMemberInfo(true, false) }

    result.onSuccess { memberInfo ->
        AppLogger.i("API_CME003 onSuccess $memberInfo")
        continuation.resume(memberInfo)
    }
    result.onFailure { exception ->
        AppLogger.e("API_CME003 onFailure $exception")
        // Errors that are not API errors leave the continuation unresumed.
        if (exception !is SevenNowApiException) return

        when (exception) {
            is SevenNowApiException.BadRequest -> when (exception.errorCode) {
                ApiErrorCode.LG_W_7ID2207.name, ApiErrorCode.LG_W_7ID2205.name -> {
                    _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(logoutFlag = true, errorCode = exception.errorCode))
                }
                else -> {
                    _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable = exception))
                }
            }
            is SevenNowApiException.Unauthorized -> when (exception.data?.errorCode) {
                // Unauthorized reads its code from exception.data, so a missing data object gives
                // null and ends in the ApiError branch.
                ApiErrorCode.LG_W_7ID2206.name,
                ApiErrorCode.SC_W_CSA9004.name,
                ApiErrorCode.SC_W_CSA9008.name,
                -> _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(logoutFlag = true))
                ApiErrorCode.SC_W_CSA9005.name -> {
                    // Retries once a new app session token is fetched; the retry resumes the continuation.
                    fetchAppSessionToken(
                        onSuccess = { continuation.resume(getMemberInfo(context)) }
                    )
                    // Returning skips the null resume at the end, so only the retry resumes the
                    // continuation.
                    return
                }
                ApiErrorCode.SC_W_CSA9006.name -> {
                    checkLogin(context)
                }
                else -> {
                    _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable = exception))
                }
            }
            else -> _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable = exception))
        }
        // Every other API error branch, including the login check, reaches this point, so the
        // caller gets null after the event or check.
        continuation.resume(null)
    }
}
