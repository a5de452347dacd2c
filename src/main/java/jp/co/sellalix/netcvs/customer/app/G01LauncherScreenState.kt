/*
 * Holds the launch-screen logic. rememberG01LauncherScreenState gets a Hilt view model and a
 * shared dialog state and builds the screen state. On creation, the state collects the view
 * model's UI events while the lifecycle is at least STARTED, turning each into navigation, an
 * in-app browser request, error handling or a dialog, and then starts initialize(). Initialization
 * runs in stages: a version check, fetches of strings, code master and session token, then either
 * the tutorial or the notification permission dialog, whose result leads to the view event and
 * login check. Dialog callbacks in the route resume these stages.
 */
package jp.co.sellalix.netcvs.customer.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.app.navigation.navigateToHomeGraphWithClearBackStack
import jp.co.sellalix.netcvs.customer.core.model.G03ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.TokenRequestInfo
import jp.co.sellalix.netcvs.customer.feature.error.G83InAppBrowser
import jp.co.sellalix.netcvs.customer.feature.error.InAppBrowserRequest
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG03ListForHome
import jp.co.sellalix.netcvs.customer.feature.init.navigation.navigateToG04AddressMapForInit
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun rememberG01LauncherScreenState(
    isFromTutorial: Boolean,
    navHostController: NavHostController,
    navigateToG02TutorialScreen: () -> Unit,
    navigateToG84WebViewScreen: (String) -> Unit,
    checkPendingIntentAndNavigate: (Boolean) -> Boolean,
    commonNavigator: CommonNavigator,
    onStrResFetched: () -> Unit,
): G01LauncherScreenState {
    // Fails with this message when no owner is provided, because hiltViewModel needs one to scope
    // the view model.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    val viewModel: G01LauncherViewModel = hiltViewModel(viewModelStoreOwner)

    // Shared with the route, which reads it to choose a dialog. Its type lets only ComposeEvent
    // subtypes be stored.
    val showDialog = remember { mutableStateOf<G01LauncherUiEvent.ComposeEvent?>(null) }

    val sevenNowScreenState = initializer(
        commonNavigator = commonNavigator,
    )

    // remember has no keys here, so the state and its init block are created once. Later changes
    // to isFromTutorial or the callbacks are not picked up.
    return remember {
        G01LauncherScreenState(
            isFromTutorial = isFromTutorial,
            navHostController = navHostController,
            navigateToG02TutorialScreen = navigateToG02TutorialScreen,
            navigateToG84WebViewScreen = navigateToG84WebViewScreen,
            checkPendingIntentAndNavigate = checkPendingIntentAndNavigate,
            showDialog = showDialog,
            onStrResFetched = onStrResFetched,
            viewModel = viewModel,
            initializer = sevenNowScreenState,
        )
    }
}

class G01LauncherScreenState(
    val showDialog: MutableState<G01LauncherUiEvent.ComposeEvent?>,
    private val isFromTutorial: Boolean,
    navHostController: NavHostController,
    private val navigateToG02TutorialScreen: () -> Unit,
    val navigateToG84WebViewScreen: (url: String) -> Unit,
    checkPendingIntentAndNavigate: (isLoggedIn: Boolean) -> Boolean,
    private val onStrResFetched: () -> Unit,
    val viewModel: G01LauncherViewModel,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {
    init {
        val uiEventFlow = viewModel.uiEvent
        coroutineScope.launch {
            // Collection stops when the lifecycle drops below STARTED and restarts on return, so
            // events are handled only while the screen is at least started.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                uiEventFlow.collect { event ->
                    when (event) {
                        is G01LauncherUiEvent.NavigateToG03 -> {
                            navHostController.navigateToG03ListForHome(
                                G03ScreenParam(
                                    noStoreErrorCode = event.errorCode,
                                    isPurchaseConfirmation = event.isPurchaseConfirmation,
                                    existsEnableStore = event.existsEnableStore,
                                ),
                            )
                        }

                        is G01LauncherUiEvent.NavigateToG04 -> {
                            // When the logout flag is set, the session token is deleted before
                            // opening the address map.
                            if (event.logoutFlag) {
                                viewModel.deleteApplicationSessionToken()
                            }
                            navHostController.navigateToG04AddressMapForInit(
                                G04ScreenParam(
                                    isFromG01 = true,
                                    logoutFlag = event.logoutFlag,
                                    errorCode = event.errorCode,
                                    qrStoreNo = event.qrStoreNo,
                                ),
                            )
                        }

                        is G01LauncherUiEvent.CheckLauncherIntentOrNavigateToG07 -> {
                            // true marks a logged-in user. The callback returns whether a pending
                            // intent was handled, and if so nothing else happens here.
                            val deeplinkHasBeenTaken =
                                checkPendingIntentAndNavigate(true)
                            if (!deeplinkHasBeenTaken) {
                                // A stored code-payment continuation takes priority. Without one,
                                // the back stack is cleared and the home graph opened.
                                this@G01LauncherScreenState.navigateToCodePayment?.let { block ->
                                    block()
                                } ?: run {
                                    navHostController.navigateToHomeGraphWithClearBackStack()
                                }
                            }
                        }

                        is G01LauncherUiEvent.CheckLauncherIntentAndShowG89 -> {
                            // false marks a user who is not logged in. Both outcomes only log and
                            // do not navigate.
                            val deeplinkHasBeenTaken =
                                checkPendingIntentAndNavigate(false)
                            if (!deeplinkHasBeenTaken) {
                                Timber.d("未ログイン:その他の通知 or QRコードの読み込み or それ以外")
                            } else {
                                Timber.d("未ログイン:クーポン(BOX型)のプッシュ通知押下により起動された時")
                            }
                        }

                        is G01LauncherUiEvent.NavigateToG84 -> navigateToG84WebViewScreen(event.url)

                        is G01LauncherUiEvent.TowFactorAuthAgain -> {
                            val request = InAppBrowserRequest.TwoFactorAuth(
                                event.deeplink,
                                event.authorizationLevel,
                            )
                            // A repeated two-factor authentication goes through the in-app
                            // browser, whose results come back through the onAuth overrides below.
                            showInAppBrowser(request)
                        }

                        is G01LauncherUiEvent.ApiError -> onApiError(event.throwable, true)

                        is G01LauncherUiEvent.ComposeEvent -> {
                            // Dialog events are not acted on here; they are handed to the route
                            // through showDialog.
                            showDialog.value = event
                        }

                        else -> {}
                    }
                    // Runs after every event, including ones that fall to the empty else branch,
                    // and only after that event's branch has finished.
                    viewModel.clearUiEventCache()
                }
            }
        }
        // Called from init, so initialization starts as soon as the state is first created.
        initialize()
    }

    override fun initialize() {
        coroutineScope.launch {
            if (isFromTutorial) {
                // tutorialから遷移してきた場合 -> Permissionリクエストを出す
                checkNotificationPermission()
            } else {
                // tutorialを経由しない場合
                // ①バージョンアップチェックを実行
                viewModel.deleteImageCache()
                viewModel.resetOrderCountOrNot()
                // A false result ends this chain. It resumes only when the normal-update dialog's
                // decline calls initializeAfterVersionCheck, or when a later initialize() runs.
                val canContinueInitialization = viewModel.checkAppVersion()
                // ②アップデートの必要がない場合は初期化処理を実行する
                if (!canContinueInitialization) return@launch
                initializeAfterVersionCheck()
            }
        }
    }

    fun initializeAfterVersionCheck() {
        // The fetches run one after another in a single coroutine before choosing between the
        // tutorial and the permission dialog.
        coroutineScope.launch {
            // 置換文字列取得
            viewModel.fetchReplacementStrings(onStrResFetched)
            // コードマスタ取得
            viewModel.fetchCodeMasterInfo()
            // アプリセッショントークン取得
            viewModel.fetchAppSessionTokenOrNot()
            // The tutorial path ends here, because navigating to the tutorial does not show the
            // permission dialog; the later arrival with isFromTutorial true asks for permission
            // instead.
            val shouldShowTutorial = viewModel.shouldShowTutorial()
            when {
                shouldShowTutorial -> {
                    navigateToG02TutorialScreen()
                }
                else -> {
                    checkNotificationPermission()
                }
            }
        }
    }

    /**
     * Returns the launched Job, which the route does not use.
     */
    fun initializeAfterNotificationPermissionRequest(isGranted: Boolean) = coroutineScope.launch {
        // 通知許可時: プッシュ有効化を送信し、fcmTokenを更新
        if (isGranted) {
            viewModel.sendEnablePushToSmc()
            viewModel.refreshFcmTokenOrNot()
        }

        // viewEvent送信
        val isSuccess = runCatching {
            viewModel.sendViewEvent()
        }.onFailure {
            showDialog.value = G01LauncherUiEvent.UnexpectedError
        }.isSuccess
        if (isSuccess) {
            viewModel.checkLogin(context)
        }
    }

    fun updateIgnoredAppVersion(value: String) {
        // The ignored version is saved in a separate coroutine, so the caller's next step,
        // initializeAfterVersionCheck, does not wait for it.
        coroutineScope.launch {
            viewModel.updateIgnoredAppVersion(value)
        }
    }

    override fun onAuthCodeNull() {
        // A missing auth code and a closed auth page both end in a logout request.
        coroutineScope.launch {
            viewModel.logoutRequest()
        }
    }

    override fun onAuthPageClose() {
        coroutineScope.launch {
            viewModel.logoutRequest()
        }
    }

    override fun onAuthStateError() {
        // Reuses the same error dialog as a failed view event, so dismissing it also restarts
        // initialize().
        showDialog.value = G01LauncherUiEvent.UnexpectedError
    }

    override fun onAuthSuccess(tokenRequestInfo: TokenRequestInfo) {
        coroutineScope.launch {
            val info = tokenRequestInfo
            viewModel.onSuccessTwoFactorAuthCallback(
                context = context,
                request = info,
            )
        }
    }

    /**
     * Re-runs the full initialization when the G95 error dialog is dismissed from this screen.
     */
    override fun onDismissedG95FromG01() {
        initialize()
    }

    /**
     * Stays null until a code-payment result arrives. Only the CheckLauncherIntentOrNavigateToG07
     * branch reads it.
     */
    private var navigateToCodePayment: (() -> Unit)? = null
    override fun onReceiveCodePayment(result: G83InAppBrowser.CodePayment) {
        // The base handling is stored here rather than run now. It runs only when a later G07
        // event finds that no pending intent was taken.
        navigateToCodePayment = { super.onReceiveCodePayment(result) }
    }

    /**
     * 通知許可確認ダイアログを表示する
     */
    private fun checkNotificationPermission() {
        // The route reacts by creating the notification channel and showing the permission prompt,
        // then calls initializeAfterNotificationPermissionRequest with the result.
        showDialog.value = G01LauncherUiEvent.NotificationPermissionCheck
    }
}
