/*
 * Requests a member token from the repository for the G89 view model, returning the response on
 * success and null on most failures. A null response or a missing barcodeNo becomes a failure. Bad
 * requests with the two known codes are handed to postFailureAcquisitionMemberInfo. Other bad
 * requests emit an error event. All other errors go to retryCheck.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.core.model.TokenResponseInfo
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import timber.log.Timber

internal suspend fun G89LoginGuideViewModel.getMemberTokenBlock(tokenRequestInfo: TokenRequestInfo): TokenResponseInfo? {
    fun onSuccess(tokenResponseInfo: TokenResponseInfo): TokenResponseInfo {
        Timber.i("API_CME002 onSuccess $tokenResponseInfo")
        // barcodeNoが無い場合は失敗として扱う
        tokenResponseInfo.barcodeNo!!
        return tokenResponseInfo
    }

    return suspend {
        memberRepository.getMemberToken(request = tokenRequestInfo)
    }.runCatching {
        Timber.i("API_CME002 request ${tokenRequestInfo.codeVerifier}")
        invoke()
    }.mapCatching {
        // A null response also throws here and takes the same retry path.
        onSuccess(it!!)
    }.onFailure {
        Timber.e("API_CME002 onFailure $it")
    }.getOrElse { exception ->
        when (exception) {
            is SevenNowApiException.BadRequest -> {
                when (exception.errorCode) {
                    ApiErrorCode.LG_W_7ID2205.name -> {
                        postFailureAcquisitionMemberInfo(ApiErrorCode.LG_W_7ID2205)
                    }

                    ApiErrorCode.LG_W_7ID2207.name -> {
                        postFailureAcquisitionMemberInfo(ApiErrorCode.LG_W_7ID2207)
                    }

                    else -> {
                        // エラーダイアログの表示
                        _uiEvent.emit(G89Event.ApiError(exception))
                    }
                }
                // Every bad-request branch returns null without retrying.
                return null
            }

            else -> {
                // Whatever retryCheck yields on success, using getMemberToken as the retry action,
                // becomes the result.
                retryCheck(
                    exception,
                    { getMemberToken(tokenRequestInfo) }
                ).getOrElse { retryException ->
                    // エラーダイアログの表示
                    _uiEvent.emit(G89Event.ApiError(retryException))
                    return null
                }
            }
        }

    }

}
