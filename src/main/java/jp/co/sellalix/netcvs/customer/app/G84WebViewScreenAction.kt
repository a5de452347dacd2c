/*
 * Defines the contract for a G84 web view screen: mutable flags and URLs hold the web view's
 * navigation state, two read-only properties report whether the back and next buttons are enabled,
 * and the methods handle clicks, URL loading and leaving the screen.
 */
package jp.co.sellalix.netcvs.customer.app

import android.webkit.WebView

interface G84WebViewScreenAction {
    var url: String
    var clickedNext: Boolean
    var clickedBack: Boolean
    var canGoBack: Boolean
    var canGoNext: Boolean
    var clickRefresh: Boolean
    var beforeUrl: String
    val isEnableBackButton: Boolean
    val isEnableNextButton: Boolean
    fun clickRefreshLoad(webView: WebView, actionUrl: String)
    fun checkPrintUrl(url: String): Boolean
    fun onClickClose()
    fun onClickRefresh()
    fun navigateToG11(category: String)
    fun openExternalBrowser(url: String)
    fun onClickBack()
    fun onClickNext()
    fun popBackAndShowG95UnexpectedErrorDialog()
    fun handleUriLoad(webView: WebView?)
}
