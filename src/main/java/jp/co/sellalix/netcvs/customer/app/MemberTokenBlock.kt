/*
 * Bridges the member token repository call to a continuation in the same way as the member info
 * block. Success resumes with the token response. A failure is routed by exception type and error
 * code to a G04 logout navigation, an ApiError event, a login check, or a token refresh and retry.
 * Here every throwable is handled, so each failure path other than the retry ends with a null
 * resume.
 */
package jp.co.sellalix.netcvs.customer.app

import android.content.Context
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber as AppLogger

// Resumes with the response, with the retry's result after a new app session token, or with null once a failure
// has been routed to its UI event.
internal suspend fun G01LauncherViewModel.getMemberTokenBlock(
    tokenRequest: TokenRequestInfo,
    context: Context,
    continuation: Continuation<TokenResponseInfo?>
) {
    // The success log runs inside runCatching, right after the repository returns and before the
    // continuation is resumed.
    val result = runCatching {
        memberRepository.getMemberToken(tokenRequest).also { tokenResponseInfo ->
            AppLogger.i("API_CME002 onSuccess $tokenResponseInfo")
        }
    }

    result.onSuccess { tokenResponseInfo ->
        continuation.resume(tokenResponseInfo)
    }
    result.onFailure { exception ->
        AppLogger.e("API_CME002 onFailure $exception")

        // A throwable that is not a SevenNowApiException is reported by else, like the API errors.
        when (exception) {
            is SevenNowApiException.BadRequest -> {
                when (exception.errorCode) {
                    // Only these two BadRequest codes carry their error code to G04; any other
                    // BadRequest code is reported as a generic ApiError.
                    ApiErrorCode.LG_W_7ID2207.name, ApiErrorCode.LG_W_7ID2205.name -> {
                        _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(logoutFlag = true, errorCode = exception.errorCode))
                    }
                    else -> _uiEvent.emit(
                        G01LauncherUiEvent.ApiError(
                            throwable = exception
                        )
                    )
                }
            }
            is SevenNowApiException.Unauthorized -> {
                // Here the Unauthorized code is read from exception.errorCode rather than from
                // exception.data as in the member info block.
                when (exception.errorCode) {
                    // SC_W_CSA9008 is not listed here, so in this block it falls to the else
                    // branch and becomes an ApiError event rather than a logout.
                    ApiErrorCode.LG_W_7ID2206.name,
                    ApiErrorCode.SC_W_CSA9004.name
                    -> {
                        _uiEvent.emit(G01LauncherUiEvent.NavigateToG04(logoutFlag = true))
                    }
                    ApiErrorCode.SC_W_CSA9005.name -> {
                        // The retry resumes the continuation with the new result, so the null
                        // resume below is skipped.
                        fetchAppSessionToken(
                            onSuccess = {
                                continuation.resume(getMemberToken(tokenRequest, context))
                            }
                        )
                        return
                    }
                    ApiErrorCode.SC_W_CSA9006.name -> {
                        // The login check is followed by the null resume below, so the caller
                        // still receives null.
                        checkLogin(context)
                    }
                    else -> {
                        _uiEvent.emit(
                            G01LauncherUiEvent.ApiError(
                                throwable = exception
                            )
                        )
                    }
                }
            }
            else -> _uiEvent.emit(G01LauncherUiEvent.ApiError(throwable = exception))
        }
        // Every failure other than the 9005 retry ends here with null, including a throwable that
        // is not a SevenNowApiException.
        continuation.resume(null)
    }
}
