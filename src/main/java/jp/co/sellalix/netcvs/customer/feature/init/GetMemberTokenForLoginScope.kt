/*
 * Requests a member token for G04AddressMapViewModel and hands the result, which may be null, to
 * the supplied continuation. The repository call and the barcode check share one runCatching
 * block, so both go through the same failure branching. Known BadRequest codes are posted as
 * member-info failures, Unauthorized retries with getMemberTokenForLogin, and other errors become
 * screen events.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

internal suspend fun G04AddressMapViewModel.getMemberTokenForLoginScope(
    request: TokenRequestInfo,
    continuation: Continuation<TokenResponseInfo?>,
) {

    runCatching {

        Timber.i("API_CME002 request")
        val result = memberRepository.getMemberToken(request)

        // ログインフローの場合はバーコードが無い場合バリデーションエラー発行
        if (request.loginFlowFlg) checkNotNull(result?.barcodeNo)

        result
    }.onSuccess {
        Timber.i("API_CME002 onSuccess $it")
        continuation.resume(it)
    }.onFailure { exception ->
        Timber.e("API_CME002 onFailure $exception")
        when (exception) {
            is SevenNowApiException.BadRequest -> {
                // The raw errorCode string is compared with each enum name, so a code of
                // "LG_W_7ID2205" matches the first branch.
                when (exception.errorCode) {
                    ApiErrorCode.LG_W_7ID2205.name -> {
                        postFailureAcquisitionMemberInfo(ApiErrorCode.LG_W_7ID2205)
                    }
                    ApiErrorCode.LG_W_7ID2207.name -> {
                        postFailureAcquisitionMemberInfo(ApiErrorCode.LG_W_7ID2207)
                    }
                    // その他のAPIエラー
                    else -> {
                        _uiEvent.emit(G04ScreenEvent.ApiError(exception))
                    }
                }
            }
            is SevenNowApiException.Unauthorized -> {
                // The retry reuses the same request; a failed retry check emits UnexpectedError.
                retryCheck(exception) {
                    continuation.resume(getMemberTokenForLogin(request))
                }.onFailure {
                    _uiEvent.emit(G04ScreenEvent.UnexpectedError)
                }
            }


            is SevenNowApiException.InternalError -> _uiEvent.emit(G04ScreenEvent.UnexpectedError)
            else -> _uiEvent.emit(G04ScreenEvent.ApiError(exception))
        }
    }
}
