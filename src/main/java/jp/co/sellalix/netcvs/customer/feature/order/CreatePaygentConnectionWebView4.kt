/*
 * Emits the event that shows the G90 Paygent connection network error dialog.
 */
package jp.co.sellalix.netcvs.customer.feature.order

internal suspend fun G26ChangePaymentMethodViewModel.createPaygentConnectionWebView4() {
            _uiEvent.emit(G26UiEvent.PaygentConnectionNetworkErrorG90Dialog)
}
