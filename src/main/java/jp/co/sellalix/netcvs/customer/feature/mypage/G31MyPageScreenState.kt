/*
 * Keeps the my-page screen's state holder alive across recompositions and drives it from
 * view-model events. Click handlers either post a G31ScreenEvent to the view model or open a URL.
 * Events come back through the view model's uiEvent flow and are dispatched by run() while the
 * lifecycle is at least STARTED. Opening the G83 in-app browser for one of five deeplinks sets
 * isFromDeepLink, so closing that page reloads the data once and clears the flag. The first load
 * and refresh both go through viewModel.init, whose completion marks initialization done or clears
 * the refreshing flag.
 */
package jp.co.sellalix.netcvs.customer.feature.mypage

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.g89Initializer
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.feature.error.AuthorizationLevel
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginGuideDialogState
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginGuideDialogStateInitializer
import jp.co.sellalix.netcvs.customer.feature.error.InAppBrowserRequest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The holder is built once per composition because remember has no keys, so it keeps the
 * callbacks, scroll state and view model passed on the first composition.
 */
@Composable
internal fun rememberG31MyPageScreenState(
    scrollState: ScrollState,
    navigateToG04AddressMapScreen: (G04ScreenParam) -> Unit,
    model: G31MyPageViewModel = hiltViewModel(),
    navigateToG84WebView: (String) -> Unit,
    refreshingState: MutableState<Boolean>,
    g89Navigator: G89Navigator,
): G31MyPageScreenState {
    // Remembered so the dialog event survives recomposition; null means no G31 dialog is shown.
    val showDialog = remember {
        mutableStateOf<G31ScreenEvent.Dialog?>(null)
    }
    // Dismissing through the G89 initializer clears the same showDialog state that the holder
    // exposes as showG31Dialog.
    val initializer = g89Initializer(
        from = ToG89From.Other,
        navigator = g89Navigator,
        onDismiss = remember(showDialog) {
            { showDialog.value = null } // 閉じたらダイアログ表示を解除する
        }
    )
    return remember {
        G31MyPageScreenState(
            showG31Dialog = showDialog,
            scrollState = scrollState,
            navigateToG04AddressMapScreen = navigateToG04AddressMapScreen,
            refreshingState = refreshingState,
            navigateToG84WebView = navigateToG84WebView,
            viewModel = model,
            initializer = initializer,
        )
    }
}

/**
 * マイページ画面の [Composable] が保持するステートや関数の集まり
 * @param showG31Dialog ダイアログ表示フラグ
 * @param scrollState ScrollState
 * @param navigateToG04AddressMapScreen G04画面へ遷移するコールバック
 * @param refreshingState リフレッシュ中かどうかのフラグ
 * @param navigateToG84WebView WebView画面へ遷移するコールバック
 * @param viewModel マイページ画面用ViewModel
 * @param initializer G89ダイアログ初期化処理
 */
internal class G31MyPageScreenState(
    val showG31Dialog: MutableState<G31ScreenEvent.Dialog?>,
    private val scrollState: ScrollState,
    private val navigateToG04AddressMapScreen: (screenParam: G04ScreenParam) -> Unit,
    private val refreshingState: MutableState<Boolean>,
    private val navigateToG84WebView: (url: String) -> Unit,
    private val viewModel: G31MyPageViewModel,
    initializer: G89LoginGuideDialogStateInitializer
) : G89LoginGuideDialogState(initializer) {
    // G83から遷移したかどうか
    private var isFromDeepLink: Boolean = false

    /**
     * coroutineScope and lifecycleOwner are inherited from G89LoginGuideDialogState; the event
     * collector is launched before initialize() starts the first load.
     */
    init {
        // ライフサイクルがSTARTED以上の間だけUIイベントを受け取る
        coroutineScope.launch {
            // repeatOnLifecycle cancels the collection when the lifecycle drops below STARTED and
            // restarts it on return, so run() does not act while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { event ->
                    event.run()
                }
            }
        }
        // 初期化
        initialize()
    }

    /**
     * G31ScreenEventの処理
     * @receiver G31ScreenEvent
     */
    private fun G31ScreenEvent.run() {
        // API errors go to the inherited onApiError. G04 navigation also closes any G31 dialog. A
        // Dialog event becomes the shown dialog. A G83 request opens the in-app browser.
        when (this) {
            is G31ScreenEvent.ApiError -> onApiError(exception)
            is G31ScreenEvent.NavigateToG04Screen -> {
                navigateToG04AddressMapScreen(screenParam)
                closeDialog()
            }
            is G31ScreenEvent.Dialog -> {
                showG31Dialog.value = this
            }
            is G31ScreenEvent.NavigateToG83 -> {
                Timber.tag("g31")
                Timber.w("NavigateToG83")
                // Only the five deeplinks listed below set isFromDeepLink. Any other deeplink,
                // such as the sign-in request, leaves the flag as it is, so onPageClose will not
                // reload for it.
                showInAppBrowser(request)
                when (request.deeplink) {
                    InAppBrowserRequest.Withdraw.deeplink,
                    InAppBrowserRequest.CardManageNanacoCard.deeplink,
                    "mypage_userinfo",
                    "mypage_credit",
                    InAppBrowserRequest.LoginInfoManage.deeplink -> isFromDeepLink = true
                }
            }
        }
    }

    /** G31ScreenEventを追加する */
    fun addUiEvent(event: G31ScreenEvent) {
        // The event reaches run() only through the view model's uiEvent collector, not directly.
        viewModel.postEvent(event)
    }

    /** 未完了作業があるかをチェックする */
    fun checkWorkInProgress() = coroutineScope.launch {
        // Launches in the inherited scope and returns the Job, so callers may join or cancel it.
        viewModel.checkWorkInProgress()
    }

    /** ダイアログを閉じる */
    fun closeDialog() {
        showG31Dialog.value = null
    }

    /** UI表示用のステート */
    @Composable
    fun getUiState(): G31MyPageUiState {
        // Recomposes the caller on each uiState emission, so it must be called from a composable.
        return viewModel.uiState.collectAsState().value
    }

    override fun initialize() {
        // invokeOnCompletion fires however the init job ends, including failure or cancellation,
        // so the done mark is set even when loading fails. The tracker call that follows is not
        // ordered after that job's completion.
        coroutineScope.launch {
            // 初期化後に「画面初期化終了」フラグを立てる
            viewModel.init(isNavigating = true)
                .invokeOnCompletion { viewModel.markInitStateAsDone() }
            // Reads the entered store info twice; a null store gives a null number and name.
            DefaultKarteTracker.view(
                screenName = "マイページ",
                isLoggedIn = viewModel.isLoggedIn(),
                storeNo = viewModel.getRamEnterStoreInfo()?.storeNo,
                storeName = viewModel.getRamEnterStoreInfo()?.storeName
            )
        }
    }

    /** 外部ブラウザでのURLオープン用 */
    fun loadUrlExternalBrowser(urlType: UrlType) {
        // getUrl runs inside the coroutine, and its result is handed to the inherited openUri.
        coroutineScope.launch {
            openUri(viewModel.getUrl(urlType))
        }
    }

    /** ログアウト処理の呼び出し */
    fun logoutRequest() = coroutineScope.launch {
        viewModel.logoutRequest()
    }

    /**
     * 認証コードが取得できなかった場合
     */
    override fun onAuthCodeNull() {
        Timber.tag("g31")
        Timber.d("onAuthCodeNull")
    }

    /** 7iD連携サービス遷移押下判定 */
    fun onClick7iDService() {
        coroutineScope.launch {
            openUri(viewModel.getUrl(UrlType.AccountService))
        }
    }

    /** クレジットカード情報設定押下判定 */
    fun onClickCreditCardSetting() {
        // This deeplink string matches the literals checked in run() and onPageClose, so closing
        // the page it opens reloads the screen.
        viewModel.postEvent(G31ScreenEvent.NavigateToG83(InAppBrowserRequest.CreditCardInfoList("mypage_credit")))
    }

    /** お客様情報変更押下判定 */
    fun onClickCustomerInfoChange() {
        viewModel.postEvent(G31ScreenEvent.NavigateToG83(InAppBrowserRequest.CustomerInfo("mypage_userinfo")))
    }

    /** ヘルプ押下判定 */
    fun onClickHelp() {
        coroutineScope.launch {
            // A missing property posts an ApiError carrying IllegalArgumentException, which
            // returns through uiEvent to onApiError instead of navigating.
            viewModel.getProperty("faq.url")?.also { webUrl ->
                navigateToG84WebView(webUrl)
            } ?: run {
                viewModel.postEvent(G31ScreenEvent.ApiError(IllegalArgumentException()))
            }
        }
    }

    /** お知らせセル押下判定 */
    fun onClickInformation(newsUrl: String) {
        coroutineScope.launch {
            // The base and newsUrl are joined with no separator. For example, base "abc/" and
            // newsUrl "42" give "abc/42", so any separator must already be in one of them.
            viewModel.getProperty("announce.detail.url")?.also { webUrl ->
                navigateToG84WebView("$webUrl$newsUrl")
            } ?: run {
                viewModel.postEvent(G31ScreenEvent.ApiError(IllegalArgumentException()))
            }
        }
    }

    /** 会員退会押下判定 */
    fun onClickLeaveMember() {
        viewModel.postEvent(G31ScreenEvent.NavigateToG83(InAppBrowserRequest.Withdraw))
    }

    /** ログイン情報管理セル押下判定 */
    fun onClickLoginStateChange() {
        viewModel.postEvent(G31ScreenEvent.NavigateToG83(InAppBrowserRequest.LoginInfoManage))
    }

    /** ナナコポイントセル押下判定 */
    fun onClickNanacoPoint() {
        viewModel.postEvent(G31ScreenEvent.NavigateToG83(InAppBrowserRequest.CardManageNanacoCard))
    }

    /** ログインボタン押下判定 */
    fun onClickSignIn() {
        // Runs the event in place rather than posting it to the view model. Its deeplink is not
        // one of the five in run(), so isFromDeepLink stays unchanged.
        G31ScreenEvent.NavigateToG83(InAppBrowserRequest.TwoFactorAuth("login_twofactor", AuthorizationLevel.LEVEL1)).run()
    }

    /** 特商法セル押下判定 */
    fun onClickSpecialCommercialLaw() {
        coroutineScope.launch {
            viewModel.getProperty("tokushouhou.url")?.also { webUrl ->
                navigateToG84WebView(webUrl)
            } ?: run {
                viewModel.postEvent(G31ScreenEvent.ApiError(IllegalArgumentException()))
            }
        }
    }

    /** G89ダイアログを消す */
    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    /**
     * InAppBrowserが閉じられた際に呼び出される
     * [InAppBrowserRequest.NewAccount]のdeeplinkの場合はログインへ進む
     */
    override fun onPageClose(deeplink: String, isSuccess: Boolean) {
        // Closing the new-account page continues straight into sign-in.
        if (deeplink == InAppBrowserRequest.NewAccount.deeplink) {
            onClickSignIn()
        } else if (deeplink == InAppBrowserRequest.Withdraw.deeplink ||
            deeplink == InAppBrowserRequest.CardManageNanacoCard.deeplink ||
            deeplink == "mypage_userinfo" ||
            deeplink == "mypage_credit" ||
            deeplink == InAppBrowserRequest.LoginInfoManage.deeplink
        ) {
            // G83から遷移してきた画面が閉じられた場合
            if (isFromDeepLink) {
                // Reloads only if run() set the flag, then clears it so a later close of the same
                // page does not reload again.
                viewModel.init()
                isFromDeepLink = false
            }
        }
    }

    /** G89ダイアログを出す */
    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    /** マイページ画面のリフレッシュ */
    fun refresh() {
        // Set before init starts; it is cleared when the init job completes, whether that job
        // succeeds or fails.
        refreshingState.value = true
        viewModel.init().invokeOnCompletion {
            refreshingState.value = false
        }
    }

    /** マイページ：画面最上部へのスクロール */
    fun scrollToScreenTop() {
        coroutineScope.launch {
            // Scrolls by the negative of the current offset. For example, a value of 600 scrolls
            // by -600f to reach 0.
            scrollState.scrollBy((0 - scrollState.value).toFloat())
        }
    }
}
