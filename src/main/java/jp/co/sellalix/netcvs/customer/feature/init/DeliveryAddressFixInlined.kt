/*
 * Sends the delivery-address fix request inside a view-model-scoped suspension and resumes with
 * Unit on success or null once a failure has been handled. A 400 refreshes the transaction token
 * and raises UnexpectedError. A 500 carrying error code SC_W_CSA2273 navigates to G84 with the URL
 * from getUrl. Any other failure goes to retryCheck.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume

internal suspend inline fun G06AddressInputViewModel.deliveryAddressFixInlined(
    deliverySeqNo: Int,
    storeNo: String,
    storeChangeFlg: Boolean
): Unit? = suspendCoroutineViewModelScope { val continuation = this
    runCatching {
        deliveryRepository.deliveryAddressFix(deliverySeqNo, storeNo, storeChangeFlg, false)
        continuation.resume(Unit)
    }.getOrElse { throwable ->
        // 400の場合
        if (throwable is SevenNowApiException.BadRequest) {
            // The token is taken from the failed response so later requests carry the current one.
            updateTransactionToken(throwable.requestTransactionToken)
            _uiEvent.emit(G06ScreenEvent.UnexpectedError)
            continuation.resume(null)
            return@getOrElse
        }

        // 500エラーの場合の対応
        if (
            (throwable as? SevenNowApiException.InternalError)
                ?.data?.errorCode == ApiErrorCode.SC_W_CSA2273.name
        ) {
            val url = getUrl()
            _uiEvent.emit(G06ScreenEvent.NavigateToG84(url = url))
            continuation.resume(null)
            return@getOrElse
        }

        // The retry block re-runs deliveryAddressFix and resumes with its result; only a failure
        // reported by retryCheck emits ApiError and resumes null.
        retryCheck(throwable) {
            continuation.resume(deliveryAddressFix(deliverySeqNo, storeNo, storeChangeFlg))
        }.getOrElse {
            _uiEvent.emit(G06ScreenEvent.ApiError(it))
            continuation.resume(null)
        }
    }
}
