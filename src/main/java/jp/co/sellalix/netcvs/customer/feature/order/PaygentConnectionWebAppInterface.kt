/*
 * JavaScript bridge for a WebView: once registered, page script can call receiveCvvToken, which
 * forwards both strings unchanged to the callback passed at construction.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import android.webkit.JavascriptInterface

/**
 * WebViewのJavaScriptからCVVトークンを受け取るためのインターフェース
 */
class PaygentConnectionWebAppInterface(private val onReceiveCvvToken: (cvvToken: String, paygentStatusCode: String) -> Unit) {

    /**
     * JavaScriptから受け取ったCVVトークンとステータスコードを通知する
     *
     * @param cvvToken CVVトークン
     * @param paygentStatusCode ペイジェント・ステータスコード
     */
    @JavascriptInterface
    fun receiveCvvToken(cvvToken: String, paygentStatusCode: String) {
        // Android calls @JavascriptInterface methods on a WebView background thread, so the
        // callback must hand off to the main thread before touching UI.
        onReceiveCvvToken(cvvToken, paygentStatusCode)
    }
}
