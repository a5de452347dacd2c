/*
 * Loads the 7iD member info and passes it to the caller through the given continuation. Every
 * failure branch resumes with null. Bad requests with LG_W_7ID2205 or LG_W_7ID2207 go to
 * postFailureAcquisitionMemberInfo, and other bad requests emit ApiError. Any other failure
 * fetches the system error URL and emits navigation to G84. On success, the member ID hash is sent
 * to smcTracker before the result is resumed.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

// 7iD会員情報取得
internal suspend fun G89LoginGuideViewModel.getMemberInfoInlined(continuation: Continuation<SevenIdMemberInfo?>) {
    val result = try {
        memberRepository.getMemberInfo(true, false)
    } catch (t: Throwable) {
        Timber.e("API_CME003 onFailure $t")
        // 不正なリクエストエラーはエラーコードに応じて処理し、
        // それ以外のエラーはシステムエラーURLを取得してG84へ遷移する
        when (t) {
            is SevenNowApiException.BadRequest -> {
                // The codes are checked in order, so an exception carrying both codes is handled
                // as LG_W_7ID2205.
                when {
                    t.hasErrorCode(ApiErrorCode.LG_W_7ID2205) -> {
                        postFailureAcquisitionMemberInfo(ApiErrorCode.LG_W_7ID2205)
                        continuation.resume(null)
                        return
                    }
                    t.hasErrorCode(ApiErrorCode.LG_W_7ID2207) -> {
                        postFailureAcquisitionMemberInfo(ApiErrorCode.LG_W_7ID2207)
                        continuation.resume(null)
                        return
                    }
                    else -> {
                        _uiEvent.emit(G89Event.ApiError(t))
                        continuation.resume(null)
                        return
                    }
                }
            }
            else -> {
                val url = getCustomerSystemErrorUrlUseCase(null)
                _uiEvent.emit(G89Event.NavigateToG84(url))
                continuation.resume(null)
                return
            }
        }
    }
    // The safe call means a null result sends a null hash instead of throwing.
    smcTracker.sendContactId(result?.commonMemberIdHash)
    Timber.i("API_CME003 onSuccess $result")
    continuation.resume(result)
}
