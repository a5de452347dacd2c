/*
 * Fetches member info for G04AddressMapViewModel and returns it through the supplied continuation,
 * not a return value. On success the contact hash is sent to smcTracker and then the continuation
 * is resumed. Failures are sorted by exception type into a member-info failure post, a screen
 * event on _uiEvent, or a retry through retryCheck.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend fun G04AddressMapViewModel.getMemberInfoScope(continuation: Continuation<SevenIdMemberInfo?>) {

    runCatching {
        // Only member info is requested; deposit info is left out.
        memberRepository.getMemberInfo(needMemberInfo = true, needDepositInfo = false)
    }
        .onSuccess {
            // The hash is sent before the continuation is resumed.
            smcTracker.sendContactId(it.commonMemberIdHash)
            Timber.i("API_CME003 onSuccess $it")
            continuation.resume(it)
        }
        .onFailure { exception ->
            Timber.e("API_CME003 onFailure $exception")
            when (exception) {
                is SevenNowApiException.BadRequest -> {
                    // The two listed 7ID codes each get a dedicated failure post; a BadRequest
                    // with neither becomes a generic ApiError event.
                    when {
                        exception.hasErrorCode(ApiErrorCode.LG_W_7ID2205) -> {
                            postFailureAcquisitionMemberInfo(ApiErrorCode.LG_W_7ID2205)
                        }
                        exception.hasErrorCode(ApiErrorCode.LG_W_7ID2207) -> {
                            postFailureAcquisitionMemberInfo(ApiErrorCode.LG_W_7ID2207)
                        }
                        // その他のAPIエラー
                        else -> {
                            _uiEvent.emit(G04ScreenEvent.ApiError(exception))
                        }
                    }
                }
                is SevenNowApiException.Unauthorized -> {
                    // On this path only the retry lambda resumes the continuation; if the result
                    // of retryCheck reports failure, UnexpectedError is emitted instead.
                    retryCheck(exception) {
                        continuation.resume(getMemberInfo())
                    }.onFailure {
                        _uiEvent.emit(G04ScreenEvent.UnexpectedError)
                    }
                }

                is SevenNowApiException.InternalError -> _uiEvent.emit(G04ScreenEvent.UnexpectedError) // 意図しないエラー
                else -> _uiEvent.emit(G04ScreenEvent.ApiError(exception))
            }
        }
}
