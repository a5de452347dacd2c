/*
 * Sends the URL through the view model's UI event flow; the call must run inside a coroutine.
 */
package jp.co.sellalix.netcvs.customer.feature.order

/**
 * G84のWebViewへの遷移イベントを発行する
 * @param url WebViewに渡す値
 */
suspend fun G21PurchaseConfirmViewModel.navigateToG84WebView(url: String) {
    _uiEvent.emit(G21UiEvent.NavigateToG84WebView(url))
}
