/*
 * Fetches the customer system-error URL from the view model's use case, passing null, and emits an
 * event that opens that URL in the G84 web view.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import kotlinx.coroutines.CoroutineScope

/**
 * GetCustomerSystemErrorUrlUseCase から取得したシステムエラー URL で
 * G84 WebView へ遷移する。
 */
class PaygentConnectionWebViewHandler(
    private val model: G21PurchaseConfirmViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val url = model.getCustomerSystemErrorUrlUseCase.invoke(null)
        model._uiEvent.emit(G21UiEvent.NavigateToG84WebView(url))
    }
}
