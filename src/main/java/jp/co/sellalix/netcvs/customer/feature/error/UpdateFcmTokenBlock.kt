/*
 * Sends the FCM token to the remote property API and returns true on success. A bad request emits
 * NavigateToG95 and returns false without retrying. Other errors go to retryCheck with
 * updateFcmToken.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import timber.log.Timber

internal suspend fun G89LoginGuideViewModel.updateFcmTokenBlock(token: String): Boolean {
    return suspend {
        propertyRepository.updateRemoteFcmToken(token = token)
    }.runCatching {
        invoke()
    }.map {
        Timber.i("API_COT005 onSuccess")
        true
    }.onFailure {
        Timber.e("API_COT005 onFailure $it")
    }.getOrElse { exception ->
        if (exception is SevenNowApiException.BadRequest) {
            // G95へ遷移する
            // イベント送信とともにリトライせずreturnして遷移
            _uiEvent.emit(G89Event.NavigateToG95)
            return false
        } else {
            // If the retry also fails, an error event is emitted and false is returned; otherwise
            // retryCheck's value is the result.
            retryCheck(
                exception,
                { updateFcmToken(token) }
            ).getOrElse { retryException ->
                // エラーダイアログの表示
                _uiEvent.emit(G89Event.ApiError(retryException))
                return false
            }
        }
    }
}
