/*
 * Holds the WebView screen's state in Compose MutableState holders and turns screen actions into
 * page loads, navigation, dialogs or print jobs. Most overridden properties just read and write
 * those holders, so whatever observes the same holders reacts to the back, next and refresh flags.
 * handleUriLoad inspects the current url and picks exactly one route: pop back, print, a failure
 * dialog, a feature-list screen, an in-WebView load with or without extra headers, or an external
 * browser. clickRefreshLoad and handleUriLoad share the same header-building path, which looks up
 * the session token asynchronously and loads only inside its callback. The init block starts
 * fetching the base URL that handleUriLoad uses to detect feature-list links.
 */
package jp.co.sellalix.netcvs.customer.app

import android.app.Activity
import android.content.Context
import android.net.Uri
import jp.co.sellalix.sevennow.app.R
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import jp.co.sellalix.netcvs.customer.app.customtabs.isDeepLinkReceiptFailed
import jp.co.sellalix.netcvs.customer.app.customtabs.isDeepLinkReceiptPrint
import jp.co.sellalix.netcvs.customer.app.navigation.clearAllBackStack
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToG01LauncherScreen
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToHomeGraphWithClearBackStack
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * All state holders come from the caller, so writes made here are visible to anyone holding the
 * same MutableState objects; the onClick handlers set the click flags to true, and the matching
 * setters let other code write them back.
 */
class G84WebViewScreenState(
    val showDialog: MutableState<G84Event.Dialog?>,
    val currentPageUrl: MutableState<String>,
    val beforePageUrl: MutableState<String>,
    val navigate: G84WebViewNavigate,
    val onClickBack: MutableState<Boolean>,
    val onClickNext: MutableState<Boolean>,
    val onClickRefresh: MutableState<Boolean>,
    private val isBackButtonEnable: MutableState<Boolean>,
    private val isNextButtonEnable: MutableState<Boolean>,
    private val viewModel: G84WebViewViewModel,
    private val addRequestHeader: Boolean,
    private val isWorkInProgressStoreRest: Boolean,
    private val activity: Activity,
    initializer: SevenNowScreenStateInitializer
) : SevenNowScreenState(initializer), G84WebViewScreenAction {

    /**
     * In clickRefreshLoad a URL that passes this check is not loaded; the previous page is loaded
     * instead.
     */
    override fun checkPrintUrl(url: String) = Uri.parse(url).isDeepLinkReceiptPrint()

    override var beforeUrl: String
        get() = beforePageUrl.value
        set(value) {
            beforePageUrl.value = value
        }

    /**
     * canGoBack and isEnableBackButton read the same holder, so setting canGoBack directly changes
     * the reported back-button state; the same pairing holds for canGoNext and isEnableNextButton.
     */
    override var canGoBack: Boolean
        get() = isBackButtonEnable.value
        set(value) {
            isBackButtonEnable.value = value
        }

    override var canGoNext: Boolean
        get() = isNextButtonEnable.value
        set(value) {
            isNextButtonEnable.value = value
        }

    override var clickRefresh: Boolean
        get() = onClickRefresh.value
        set(value) {
            onClickRefresh.value = value
        }

    override var clickedBack: Boolean
        get() = onClickBack.value
        set(value) {
            onClickBack.value = value
        }

    override var clickedNext: Boolean
        get() = onClickNext.value
        set(value) {
            onClickNext.value = value
        }

    override var url: String
        get() = currentPageUrl.value
        set(value) {
            currentPageUrl.value = value
        }

    override val isEnableBackButton: Boolean
        get() = isBackButtonEnable.value

    override val isEnableNextButton: Boolean
        get() = isNextButtonEnable.value

    /**
     * WebView internal domain
     */
    private var expectedBaseUrl: String? = null

    /**
     * init時にS3のURLを取得する
     */
    init {
        // The property is read inside a coroutine, so expectedBaseUrl is assigned when that
        // coroutine resumes, not before init returns.
        viewModel.viewModelScope.launch {
            expectedBaseUrl = viewModel.getProperty("s3.url")
        }
        // Receives the url value held at construction time.
        viewModel.karte(url)
    }

    override fun clickRefreshLoad(webView: WebView, actionUrl: String) {
        // Example: if actionUrl is the print deep link and beforePageUrl holds a page address,
        // that address is loaded, copied into url, and beforePageUrl is emptied.
        val loadUrl = if (checkPrintUrl(actionUrl)) {
            beforePageUrl.value.also { url = beforePageUrl.value; beforePageUrl.value = "" }
        } else {
            actionUrl
        }

        // Only allowed domains receive the extra headers, so the session token is attached only to
        // those hosts.
        if (addRequestHeader && viewModel.isAllowedDomain(loadUrl)) {
            val map = HashMap<String, String>()
            // The load runs inside the callback after the token lookup; when the token is null the
            // request still goes out with only the app name and version headers.
            viewModel.getAppSessionToken { token ->
                token?.let { map["x-auth-token"] = it }
                map["X-AppName"] = "ANDROID_APL"
                map["X-AppVersion"] = "240600001"
                webView.loadUrl(loadUrl, map)
            }
        } else {
            webView.loadUrl(loadUrl)
        }
    }

    /**
     * WebView画面遷移時に以下の処理を実装する
     * 許可されたドメインの場合はWebView内で開く
     * 許可されていないURLの場合は外部ブラウザで開く
     * 商品一覧画面の場合はG11に遷移する
     */
    override fun handleUriLoad(webView: WebView?) {
        // Branch order matters: the deep-link and feature-list checks come before the domain
        // checks, so an allowed-domain URL that matches them is never loaded in the WebView.
        val uri = Uri.parse(url)
        when {
            viewModel.checkDeepLinkFromG84(uri) -> {
                navigate.navHostController.popBackStack()
            }

            uri.isDeepLinkReceiptPrint() -> {
                createWebPrintJob(webView)
            }

            uri.isDeepLinkReceiptFailed() -> {
                showDialog.value = G84Event.PopBackToNavigateG95
            }

            // If the URL is the base URL plus the feature path plus "spring", split(...).last()
            // yields "spring", which becomes the category for navigateToG11.
            uri.toString().contains(
                expectedBaseUrl + G11GeneralFeaturePath
            ) -> {
                val category =
                    uri.toString().split(
                        expectedBaseUrl + G11GeneralFeaturePath
                    ).last()
                navigateToG11(category)
            }

            // This branch loads the uri unchanged, without the ch parameter that the next branch
            // adds.
            addRequestHeader && viewModel.isAllowedDomain(url) -> {
                val map = HashMap<String, String>()
                viewModel.getAppSessionToken { token ->
                    token?.let { map["x-auth-token"] = it }
                    map["X-AppName"] = "ANDROID_APL"
                    map["X-AppVersion"] = "240600001"
                    webView?.loadUrl(uri.toString(), map)
                }
            }

            viewModel.isAllowedDomain(url) -> {
                // Adds ch=app only when no ch parameter exists and writes the result back to url
                // before loading, so the state matches the URL actually loaded.
                url = if (uri.getQueryParameter("ch") == null) {
                    uri.buildUpon().appendQueryParameter("ch", "app").build().toString()
                } else {
                    uri.toString()
                }
                webView?.loadUrl(url)
            }

            // 許可されていないURLは外部ブラウザで開く
            else -> {
                // URLs containing any entry of exceptedMaintenanceHtmlPath load inside the WebView
                // even though they failed the domain check.
                val isInList =
                    exceptedMaintenanceHtmlPath.any {
                        url.contains(
                            it
                        )
                    }
                if (isInList) {
                    webView?.loadUrl(url)
                } else if (uri.host?.contains("proost") == true) {  // proostのURLかどうか
                    val permittedHost = uri.host
                    showDialog.value = G84Event.CameraPermissionDialog
                    webView?.webChromeClient =
                        object : WebChromeClient() {
                            override fun onPermissionRequest(request: PermissionRequest) {
                                if (request.origin?.host == permittedHost) {
                                    request.grant(request.resources)
                                } else {
                                    request.deny()
                                }
                            }
                        }
                    webView?.loadUrl(url)
                } else {
                    openExternalBrowser(uri.toString())
                }
            }
        }
    }

    /**
     * This class never calls goBack itself; it only raises the flag.
     */
    override fun onClickBack() {
        onClickBack.value = true
    }

    override fun onClickClose() {
        navigate.navHostController.popBackStack()
    }

    override fun onClickNext() {
        onClickNext.value = true
    }

    /**
     * On error pages refresh navigates instead of reloading: maintenance or release pages restart
     * at the launcher, and the normal error page pops this screen and then picks a destination.
     */
    override fun onClickRefresh() {
        when {
            // メンテナンス画面
            listOf("/error/customer_maintenance.html", "/error/customer_release.html").any {
                url.contains(
                    it
                )
            } -> {
                navigate.navHostController.navigateToG01LauncherScreen(false)
            }

            // 異常系画面
            url.contains("/error/customer_normal.html") -> {
                navigate.navHostController.popBackStack()
                // The check is a suspend call, so it runs in viewModelScope after popBackStack has
                // returned; the address map wins first, then clearing the back stack when
                // isWorkInProgressStoreRest is true, otherwise the home graph with a cleared back
                // stack.
                viewModel.viewModelScope.launch {
                    if (viewModel.shouldNavigateToG04AddressMap()) {
                        navigate.navHostController.navigateToG04AddressMapForInit(
                            G04ScreenParam(false, false, false, false)
                        )

                    } else if (isWorkInProgressStoreRest) {
                        navigate.navHostController.clearAllBackStack()
                    } else {
                        navigate.navHostController.navigateToHomeGraphWithClearBackStack()
                    }
                }
            }
            // その他正常画面
            else -> {
                // Any other page only raises the refresh flag for its observer.
                onClickRefresh.value = true
            }
        }
    }

    override fun popBackAndShowG95UnexpectedErrorDialog() {
        // Emits the same dialog event as the receipt-failed deep link in handleUriLoad.
        showDialog.value = G84Event.PopBackToNavigateG95
    }

    override fun navigateToG11(category: String) {
        navigate.navigateToG11(category)
    }

    override fun openExternalBrowser(url: String) {
        openUri(url)
    }

    private fun createWebPrintJob(webView: WebView?) {
        // The as? cast yields null when the service is not a PrintManager, and then no job is
        // created.
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as? PrintManager

        printManager?.let {
            Timber.d("createWebPrintJob")
            // The job name is the localized string resource followed by a fixed suffix, and the
            // same name goes to both the adapter and the print call.
            val jobName = "${activity.getString(R.string.print_job_name)} 領収書"
            val printAdapter = webView!!.createPrintDocumentAdapter(jobName)
            printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
        }
    }

    /**
     * The feature path ends at "segment=fair_", so whatever follows it in the URL becomes the
     * category.
     */
    companion object {
        // セグメントモデルに対応したG11画面のホストが「h_customer」、URLの続きに「goodsListSearch?」ついたHTMLパス
        private const val G11GeneralFeaturePath = "h_customer/goodsListSearch?segment=fair_"
    }
}
