/*
 * Fetches the store available for delivery when the delivery button is pressed, and suspends the
 * caller until one branch resumes the continuation with a store or null. On success, map
 * availability is set to false and the store is returned. On LG_W_CUS2144, availability is set
 * back to true, the no-store dialog event is emitted and null is returned. Other errors go to
 * retryCheck, whose retry block resumes with the result of getAvailableStoreOnClickDeliveryButton,
 * and whose failure emits ApiError and resumes with null.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import jp.co.sellalix.netcvs.customer.core.model.AvailableStore
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.exception.SevenNowApiException
import jp.co.sellalix.netcvs.customer.feature.init.G04ScreenEvent.ApiError
import jp.co.sellalix.netcvs.customer.feature.init.G04ScreenEvent.G04NoStoreAvailableDialog
import jp.co.sellalix.netcvs.customer.core.ui.extension.suspendCoroutineViewModelScope
import kotlin.coroutines.resume

/**
 * 配達ボタン押下時の利用可能店舗取得処理。
 *
 * 現在の地図中心座標やQR店舗番号、配達リスト項目の連番をもとに、
 * 配達可能な店舗を取得します。取得に成功した場合は対象店舗を返し、
 * 「利用可能店舗が存在しない」場合はダイアログを表示してnullを返します。
 * その他のエラー時はリトライ確認を行い、失敗した場合はエラーを通知してnullを返します。
 */
internal suspend fun G04AddressMapViewModel.getAvailableStoreOnClickDeliveryButtonCheck(): AvailableStore? =
    suspendCoroutineViewModelScope { val continuation = this
        // runCatching turns any exception from the repository call into a failure, so the branches
        // below decide what the caller receives.
        runCatching {
            // Latitude and longitude of the current map center are sent as strings, and the
            // cigarette flag and sort category are fixed.
            storeRepository.getAvailableStore(
                latitude = uiState.value.centerLatLng.latitude.toString(),
                longitude = uiState.value.centerLatLng.longitude.toString(),
                handlingCigaretteFlg = false,
                sortOrderCategory = "1",
                qrStoreNo = uiState.value.qrStoreNo,
                deliverySeqNo = uiState.value.deliveryListItem?.deliverySeqNo,
            )
        }.onSuccess {
            updateMapAvailable(false)
            continuation.resume(it)
        }.onFailure { t ->
            updateMapAvailable(true)

            // 「LG_W_CUS2144」の場合は利用可能店舗情報なしのダイアログを表示する
            if (t is SevenNowApiException.BadRequest && t.hasErrorCode(ApiErrorCode.LG_W_CUS2144)) {
                // LG_W_CUS2144 is not retried. The dialog sends the no-store event and the caller
                // receives null.
                _uiEvent.emit(G04NoStoreAvailableDialog(isKarteEvent = true))
                continuation.resume(null)
            } else {
                // On retry, this calls getAvailableStoreOnClickDeliveryButton rather than this
                // function, and the caller gets whatever that returns.
                val errorResult = retryCheck(t) {
                    continuation.resume(getAvailableStoreOnClickDeliveryButton())
                }
                // Only a failed retryCheck result resumes here, with null.
                errorResult.onFailure {
                    _uiEvent.emit(ApiError(it))
                    continuation.resume(null)
                }
            }
        }
    }
