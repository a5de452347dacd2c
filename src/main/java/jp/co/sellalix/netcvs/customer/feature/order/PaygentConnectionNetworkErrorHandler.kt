/*
 * When invoked, emits the Paygent G90 network-error dialog event on the view model's UI event
 * stream.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import kotlinx.coroutines.CoroutineScope

/**
 * Paygent 接続時のネットワークエラー G90 ダイアログ表示。
 */
class PaygentConnectionNetworkErrorHandler(
    private val model: G21PurchaseConfirmViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model._uiEvent.emit(G21UiEvent.PaygentConnectionNetworkErrorG90Dialog)
    }
}
