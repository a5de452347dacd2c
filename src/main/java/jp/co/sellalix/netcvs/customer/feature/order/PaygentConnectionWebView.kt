package jp.co.sellalix.netcvs.customer.feature.order

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

/**
 * Hidden WebView that loads the card-token page (s3.url + code.value.paygenttoken.url) and turns a
 * card's security code into a token through the page's script, which answers through
 * [PaygentConnectionWebAppInterface]. Load results go to the three callbacks.
 */
@SuppressLint("SetJavaScriptEnabled", "ViewConstructor")
class PaygentConnectionWebView(
    context: Context,
    private val strUrl: String?,
    private val strEndPointUrl: String?,
    private val onSuccessHtmlLoad: () -> Unit,
    private val onHttpError: () -> Unit,
    private val onNetworkError: () -> Unit,
) : WebView(context) {
    var htmlLoadState: HtmlLoadState = HtmlLoadState.LOADING
        private set
    private var onTokenSuccess: ((String) -> Unit)? = null
    private var onTokenError: (() -> Unit)? = null

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(PaygentConnectionWebAppInterface { cvvToken, paygentStatusCode ->
            // The page calls back on a WebView thread; the answer is handed on on the main thread
            // (the main looper's handler: View.post would wait for a window this view never joins),
            // once per request.
            Handler(context.mainLooper).post {
                val onSuccess = onTokenSuccess
                val onError = onTokenError
                onTokenSuccess = null
                onTokenError = null
                if (paygentStatusCode == TOKEN_STATUS_OK && cvvToken.isNotEmpty()) onSuccess?.invoke(cvvToken) else onError?.invoke()
            }
        }, JS_INTERFACE_NAME)
        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (htmlLoadState == HtmlLoadState.LOADING) {
                    htmlLoadState = HtmlLoadState.SUCCESS
                    onSuccessHtmlLoad()
                }
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                if (request?.isForMainFrame != false) fail(onHttpError)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                if (request?.isForMainFrame != false) fail(onNetworkError)
            }
        }
        loadPaygentConnectionHtml()
    }

    private fun fail(callback: () -> Unit) {
        htmlLoadState = HtmlLoadState.FAILURE
        callback()
    }

    /** Loads (or reloads) the token page. */
    fun loadPaygentConnectionHtml() {
        htmlLoadState = HtmlLoadState.LOADING
        loadUrl((strUrl ?: "") + (strEndPointUrl ?: ""))
    }

    /** Asks the page for a token of [cvv]; without a loaded page it fails at once. */
    fun createCvvToken(
        merchantId: String?,
        tokenKey: String?,
        cvv: String?,
        onSuccess: (String) -> Unit,
        onError: () -> Unit,
    ) {
        if (htmlLoadState != HtmlLoadState.SUCCESS) {
            onError()
            return
        }
        onTokenSuccess = onSuccess
        onTokenError = onError
        val args = listOf(merchantId, tokenKey, cvv).joinToString(",") { JSONObject.quote(it ?: "") }
        evaluateJavascript("createCvvToken($args)", null)
    }

    companion object {
        /** Name under which the page reaches [PaygentConnectionWebAppInterface]. */
        const val JS_INTERFACE_NAME = "Android"
        const val TOKEN_STATUS_OK = "0000"
    }
}
