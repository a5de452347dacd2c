/*
 * Gets the customer system error URL and emits an event opening G84 with it.
 */
package jp.co.sellalix.netcvs.customer.feature.order

internal suspend fun G26ChangePaymentMethodViewModel.createPaygentConnectionWebView3() {
                    val errorUrl = getCustomerSystemErrorUrlUseCase(null)
                    _uiEvent.emit(G26UiEvent.NavigateToG84(errorUrl))
}
