/*
 * Hosts a web page inside a Compose screen: a header bar, a WebView and a footer with close, back,
 * forward and reload controls, all driven by one shared G84WebViewScreenAction state object.
 * Footer taps and the WebView's own callbacks both write into that object. updateWebViewState then
 * reads it back, from the AndroidView update block and from onPageStarted, to sync the history
 * flags and to run pending back, forward or reload requests. Link clicks are not loaded by the
 * WebView itself but recorded in the state and passed to handleUriLoad. HTTP 404 and SSL failures
 * end in popBackAndShowG95UnexpectedErrorDialog.
 */
package jp.co.sellalix.netcvs.customer.app

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import jp.co.sellalix.netcvs.customer.app.navigation.HomeGraph
import jp.co.sellalix.netcvs.customer.core.ui.SetUpStatusBar
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.feature.init.CameraPermissionsDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout
import jp.co.sellalix.netcvs.customer.feature.toolbar.navigation.navigateToTopLevelDestination
import jp.co.sellalix.sevennow.app.R
import timber.log.Timber

/**
 * The factory block runs once per AndroidView, so the client, settings, cookies and first load are
 * set up a single time. The update block runs again whenever state it reads changes, which is how
 * footer taps reach the live WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
private fun CustomWebView(action: G84WebViewScreenAction, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                // The client must be in place before the first load so that the initial page's
                // navigation and error callbacks are handled too.
                webViewClient = buildWebViewClient(
                    action = action,
                )
                settings.run {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // Cookies are reset before handleUriLoad so that the first request already sees
                // the cleared jar and the third-party cookie setting.
                setCookie(this)
                action.handleUriLoad(this)
            }
        },
        update = { webView ->
            updateWebViewState(
                webView = webView,
                action = action,
            )
        },
    )
}

/**
 * The footer hides close, back and forward on the listed error pages but always shows reload, so
 * the user can still retry from those pages.
 */
@Composable
private fun G84Footer(action: G84WebViewScreenAction) {
    FooterLayout(
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .navigationBarsPadding()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 13.dp,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val isExceptedMaintenance = exceptedMaintenanceHtmlPath
                    .any { action.url.contains(it) }

                if (isExceptedMaintenance) {
                    Spacer(
                        modifier = Modifier.width(10.dp),
                    )
                } else {
                    Icon(
                        painter = painterResource(id = R.drawable.g84_ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .width(24.dp)
                            .aspectRatio(1f)
                            .noRippleSafeClickable {
                                action.onClickClose()
                            },
                    )
                    Image(
                        painter = if (action.isEnableBackButton) {
                            painterResource(id = R.drawable.g84_ic_arrow_left_gray)
                        } else {
                            painterResource(id = R.drawable.g84_ic_arrow_left_light_gray)
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .width(24.dp)
                            .aspectRatio(1f)
                            .noRippleSafeClickable(
                                enabled = action.isEnableBackButton,
                            ) {
                                action.onClickBack()
                            },
                    )
                    Image(
                        painter = if (action.isEnableNextButton) {
                            painterResource(id = R.drawable.g84_ic_arrow_right_gray)
                        } else {
                            painterResource(id = R.drawable.g84_ic_arrow_right_light_gray)
                        },
                        contentDescription = null,
                        modifier = Modifier
                            .width(24.dp)
                            .aspectRatio(1f)
                            .noRippleSafeClickable(
                                enabled = action.isEnableNextButton,
                            ) {
                                action.onClickNext()
                            },
                    )
                }
                Icon(
                    painter = painterResource(id = R.drawable.g84_ic_reload),
                    contentDescription = null,
                    modifier = Modifier
                        .width(24.dp)
                        .aspectRatio(1f)
                        .noRippleSafeClickable {
                            action.onClickRefresh()
                        },
                )
            }
        },
    )
}

/**
 * The header draws a white bar padded below the status bar with light status bar styling; its only
 * content is a fixed-width spacer.
 */
@Composable
fun G84Header() {
    SetUpStatusBar(
        isDarkMode = false,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .statusBarsPadding()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Spacer(
            modifier = Modifier.width(
                width = 10.dp,
            ),
        )
    }
}

/**
 * The route builds the remembered state, clears the WebView cache on pause, turns dialog events
 * into navigation or dialogs, and decides what the system back key does.
 */
@Composable
fun G84WebViewRoute(
    url: String,
    addRequestHeader: Boolean,
    fromNotification: Boolean,
    isWorkInProgressStoreRest: Boolean,
    navigate: G84WebViewNavigate,
) {
    // The cast throws ClassCastException if this is composed under a context that is not an
    // Activity.
    val context = LocalContext.current as Activity
    val state = rememberG84WebViewScreenState(
        url = url,
        addRequestHeader = addRequestHeader,
        isWorkInProgressStoreRest = isWorkInProgressStoreRest,
        context = context,
        navigate = navigate,
    )

    // ライフサイクルに応じて WebView の Cache を削除する
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_PAUSE) {
                // clearCache works on the app-wide WebView cache, so a throwaway instance is
                // enough to clear what the visible WebView uses.
                WebView(state.context).clearCache(true)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed when the effect leaves or the lifecycle owner changes, so no
        // observer is registered twice.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Each event is consumed by setting showDialog back to null, so a later recomposition does not
    // act on the same event again.
    when (state.showDialog.value) {
        G84Event.PopBackToNavigateG95 -> {
            // ダイアログを閉じて一つ前のg95画面に遷移
            state.showDialog.value = null
            navigate.popBackAndShowG95UnexpectedErrorDialog()
        }

        G84Event.CameraPermissionDialog -> {
            // ダイアログを閉じてカメラ権限ダイアログを表示
            state.showDialog.value = null
            CameraPermissionsDialog()
        }

        else -> {}
    }

    G84WebViewScreen(
        action = state,
    )

    // The handler is always enabled, so the system back key never leaves this screen without going
    // through the checks below.
    BackHandler(
        enabled = true,
    ) {
        if (state.isEnableBackButton) {
            // While the page has history, back only sets the state's onClickBack value, and the
            // screen stays open.
            state.onClickBack.value = true
        } else {
            // This test uses the route's initial url parameter, not the page now shown. Back does
            // nothing when the screen was opened directly on a listed error page.
            if (exceptedMaintenanceHtmlPath.any { url.contains(it) }) return@BackHandler

            // G84 footer の戻るボタンが無効の場合
            if (fromNotification) {
                // 通知から開いた場合はホームに遷移する
                navigate.navHostController.popBackStack()
                // From a notification there may be no useful screen underneath, so after popping,
                // the top-level home graph is opened explicitly.
                navigate.navHostController.navigateToTopLevelDestination(
                    route = HomeGraph,
                )
            } else {
                navigate.navHostController.popBackStack()
            }
        }
    }
}

/**
 * The Scaffold's inner padding is applied to the WebView so the page is not drawn under the header
 * or footer.
 */
@Composable
private fun G84WebViewScreen(
    action: G84WebViewScreenAction,
) {
    Scaffold(
        topBar = {
            G84Header()
        },
        bottomBar = {
            G84Footer(
                action = action,
            )
        },
        content = { innerPadding ->
            CustomWebView(
                action = action,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding),
            )
        },
    )
}

/**
 * Preview with a stub action: back is disabled and forward is enabled.
 */
@Composable
@Preview
private fun PreviewFooter() {
    G84Footer(
        action = previewAction(),
    )
}

@Composable
@Preview
private fun PreviewHeader() {
    G84Header()
}

// webViewに適用するwebViewClientを組み立てる関数
private fun buildWebViewClient(
    action: G84WebViewScreenAction,
): WebViewClient {
    // The client keeps action.url equal to the page being loaded, so the 404 check and the
    // footer's maintenance check compare against the current page.
    return object : WebViewClient() {
        override fun onPageStarted(view: WebView?, urlStr: String?, favicon: Bitmap?) {
            super.onPageStarted(view, urlStr, favicon)

            urlStr?.let { url ->
                // 印刷ページへの遷移の場合,現在のURLをbeforeUrlとして保持
                if (action.checkPrintUrl(url)) action.beforeUrl = action.url
                action.url = url
                // A new page start changes the history, so canGoBack and canGoNext are refreshed
                // here, and any pending button flags are also carried out.
                view?.let {
                    updateWebViewState(
                        webView = it,
                        action = action,
                    )
                }
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?,
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            // Only a 404 on the main request counts. For example, a missing image under the page
            // fails the URL comparison and is ignored. A page URL containing "proost" is also
            // ignored.
            if (
                errorResponse?.statusCode == 404 &&
                request?.url.toString() == action.url &&
                !action.url.contains("proost")
            ) {
                // エラーが発生したリクエストのURLと画面に現在表示しようとしているURLが一致した場合のみ
                // 例外処理に流すようにする
                action.popBackAndShowG95UnexpectedErrorDialog()
            }
        }

        /**
         * Cancelling the handler refuses the connection instead of proceeding over the failed
         * certificate.
         */
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler,
            error: SslError?,
        ) {
            // SSLエラー時は読み込みを中止してエラーダイアログを表示
            handler.cancel()
            action.popBackAndShowG95UnexpectedErrorDialog()
            Timber.d(error.toString())
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            // Returning false for a missing URL lets the WebView handle the request as it normally
            // would.
            if (request?.url == null) return false
            val anotherUrl = request.url.toString()

            if (action.checkPrintUrl(anotherUrl)) action.beforeUrl = action.url
            action.url = request.url.toString()
            action.handleUriLoad(view)
            // Returning true stops the WebView from loading the URL itself; handleUriLoad decides
            // how the recorded URL is opened.
            return true
        }
    }
}

/**
 * removeAllCookies with a null callback runs without waiting, and it clears cookies for every
 * WebView in the app, not just this one.
 */
private fun setCookie(webView: WebView) {
    CookieManager.getInstance().run {
        removeAllCookies(null)
        setAcceptCookie(true)
        setAcceptThirdPartyCookies(
            webView,
            true,
        )
    }
}

/**
 * The stub state for previews has no-op callbacks and empty URLs, so the footer can render without
 * a real WebView.
 */
private fun previewAction(): G84WebViewScreenAction {
    return object : G84WebViewScreenAction {
        override var canGoBack = false
        override val isEnableBackButton = false
        override val isEnableNextButton = true
        override var canGoNext = false
        override var clickedNext = false
        override var clickedBack = false
        override var clickRefresh = false
        override var url = ""
        override var beforeUrl: String = ""

        override fun checkPrintUrl(url: String): Boolean = false

        override fun clickRefreshLoad(webView: WebView, actionUrl: String) {}

        override fun handleUriLoad(webView: WebView?) {}

        override fun navigateToG11(category: String) {}

        override fun onClickBack() {}

        override fun onClickClose() {}

        override fun onClickNext() {}

        override fun onClickRefresh() {}

        override fun openExternalBrowser(url: String) {}

        override fun popBackAndShowG95UnexpectedErrorDialog() {}
    }
}

/**
 * The flags are read and cleared here, so each request runs once even though this function is
 * called from both update and onPageStarted.
 */
private fun updateWebViewState(
    webView: WebView,
    action: G84WebViewScreenAction,
) {
    // The history flags are read before goBack or goForward below, so they describe the page
    // before this call's navigation. The next onPageStarted refreshes them.
    action.canGoBack = webView.canGoBack()
    action.canGoNext = webView.canGoForward()
    if (action.clickedBack) {
        // 戻る
        action.clickedBack = false
        webView.goBack()
    }
    if (action.clickedNext) {
        // 進む
        action.clickedNext = false
        webView.goForward()
    }
    // Flags are checked in order back, forward, reload, so if several are set, all of them run in
    // one call, in that order.
    if (action.clickRefresh) {
        // 更新
        action.clickRefresh = false
        action.clickRefreshLoad(
            webView = webView,
            actionUrl = action.url,
        )
    }
}

// メンテナンス画面表示時に除外するhtmlパス
val exceptedMaintenanceHtmlPath = setOf(
    "/error/customer_maintenance.html",
    "/error/customer_release.html",
    "/error/customer_normal.html",
)
