/*
 * Holds the cigarette-purchase screen's dialog, scroll and navigation state, and turns UI
 * callbacks and view-model events into view-model calls, dialogs and navigation.
 * rememberG33ScreenState builds one G33AboutPurchaseCigaretteScreenState with the two Hilt view
 * models. Its init starts lifecycle-bound collectors for both event flows and for the initialize
 * trigger, and checks once for a G84 result. initialize() resets the step flags, reloads the
 * screen data and picks at most one dialog from the loaded uiState. The Step1 and Step3 actions
 * set a processing flag and fetch a URL; they then either record a deeplink event and open the G84
 * web view, or store the inaccessible flag and reload.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import jp.co.sellalix.netcvs.customer.core.analytics.DefaultKarteTracker
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.StoreInfo
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

private const val PROOST_MY_PAGE_URL = "https://proost.inc/lp"
private const val PROOST_PAGE_URL = "https://proost.io/"

/**
 * Every callback is empty, so previews can render the screen without a state holder.
 */
val previewG33AboutPurchaseCigaretteScreenAction: G33AboutPurchaseCigaretteScreenAction =
    object : G33AboutPurchaseCigaretteScreenAction {
        override fun setScrollToPosition(value: Float) {}
        override fun onClickToHome() {}
        override fun onDismiss() {}
        override fun onClickAttentionPurchaseLink() {}
        override fun onClickToProostLink() {}
        override fun onClickProostRegister() {}
        override fun onClickAddressRegister() {}
        override fun onClickProostConfirm() {}
        override fun onClickProostMyPageLink() {}
        override fun onStep1CardArrowClick() {}
        override fun onStep2CardArrowClick() {}
        override fun onStep3CardArrowClick() {}
        override fun doYesSaveDeliveryAddress() {}
        override fun doNoSaveDeliveryAddress() {}
        override fun doChangeDeliveryAddress() {}
    }

/**
 * remember without keys creates the state object once per composition position, so later
 * navigation or initializer arguments are not picked up; the view models, scroll state and
 * MutableStates passed in survive recomposition on their own.
 */
@Composable
fun rememberG33ScreenState(navigation: G33Navigation): G33AboutPurchaseCigaretteScreenState {
    // Starts as null: no dialog is shown until an event sets one.
    val showDialog = remember { mutableStateOf<G33ScreenEvent.Dialog?>(null) }

    val initializer = initializer(navigation.commonNavigator)
    // hiltViewModel() returns the instance held by the current ViewModelStoreOwner, so it outlives
    // recomposition.
    val viewModel: G33AboutPurchaseCigaretteViewModel =
        hiltViewModel<G33AboutPurchaseCigaretteViewModel>()
    val redirectViewModel: G40ProostIDTokenConfirmRedirectViewModel =
        hiltViewModel<G40ProostIDTokenConfirmRedirectViewModel>()
    val scrollStateForSv = rememberScrollState()
    // Pixel offset for the attention-link scroll; it stays 0 until setScrollToPosition reports a
    // target.
    val scrollToPosition = remember { mutableFloatStateOf(0f) }

    return remember {
        G33AboutPurchaseCigaretteScreenState(
            navigation,
            showDialog,
            viewModel,
            redirectViewModel,
            scrollStateForSv,
            scrollToPosition,
            initializer,
        )
    }
}

/**
 * showDialog holds at most one dialog at a time: each new Dialog value replaces the current one,
 * and null hides it.
 */
class G33AboutPurchaseCigaretteScreenState(
    private val navigation: G33Navigation,
    val showDialog: MutableState<G33ScreenEvent.Dialog?>,
    private val g33ViewModel: G33AboutPurchaseCigaretteViewModel,
    private val g40ViewModel: G40ProostIDTokenConfirmRedirectViewModel,
    val scrollState: ScrollState,
    private val scrollToPosition: MutableState<Float>,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer), G33AboutPurchaseCigaretteScreenAction {

    /**
     * Both event streams go to the matching run overload, and a true shouldCallInitialize triggers
     * a full reload while false is ignored; the G84 result check runs once per state object, and
     * any non-null event it returns is handled like other G33 events.
     */
    init {
        // 画面内の遷移にかかわるようなもの
        g33ViewModel.uiEvent.collectOnLifecycle(this::run)
        g40ViewModel.uiEvent.collectOnLifecycle(this::run)
        g33ViewModel.shouldCallInitialize.collectOnLifecycle { shouldInitialize ->
            if (shouldInitialize) initialize()
        }
        coroutineScope.launch {
            g33ViewModel.checkG84ScreenResult()?.let { run(it) }
        }
    }

    /** Collects this flow with [block] while the lifecycle is at least STARTED. */
    private fun <T> Flow<T>.collectOnLifecycle(block: suspend (T) -> Unit) {
        coroutineScope.launch {
            // repeatOnLifecycle cancels the collect when the lifecycle drops below STARTED and
            // starts a new one on return, so no event is handled while the screen is stopped.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collect { block(it) }
            }
        }
    }

    /**
     * Clears both processing flags, restores defaults and hides any dialog synchronously, then
     * loads data in a coroutine; the dialog choice below reads uiState only after
     * aboutPurChaseCigarette returns.
     */
    override fun initialize() {
        g33ViewModel.updateIsStep1Processing(false)
        g33ViewModel.updateIsStep3Processing(false)
        g33ViewModel.updateDefaultValue()
        showDialog.value = null
        coroutineScope.launch {
            g33ViewModel.aboutPurChaseCigarette()
            // The dialogs are exclusive by priority. noStoreFlg wins first. Otherwise, pattern
            // "12" shows the address-change confirm unless it was already closed, and once closed
            // it shows nothing even when cigaretteDeleteFlg is set. Any other pattern shows the
            // delete notice when cigaretteDeleteFlg is set.
            with(g33ViewModel.uiState.value) {
                if (noStoreFlg)
                    showDialog.value = G33ScreenEvent.G33CigaretteDeliveryNoStoreDialog
                else if (displayPattern == "12") {
                    if (!pattern12DialogClosed)
                        showDialog.value =
                            G33ScreenEvent.G33ChangeDeliveryAddressConfirmDialog
                } else if (cigaretteDeleteFlg)
                    showDialog.value =
                        G33ScreenEvent.G33CigaretteDeleteNoticeDialog
            }
            // カルテ送信
            with(g33ViewModel) {
                // The view event is sent after every reload, so each initialize() call records a
                // screen view; the store number and name are null when no entered store is held.
                val enterStoreInfo = getRamEnterStoreInfo()
                DefaultKarteTracker.view(
                    screenName = "たばこ購入について",
                    isLoggedIn = isLoggedIn(),
                    storeNo = enterStoreInfo?.storeNo,
                    storeName = enterStoreInfo?.storeName,
                )
            }
        }
    }

    @Composable
    fun getG33AboutPurchaseCigaretteUiState(): G33AboutPurchaseCigaretteUiState {
        // collectAsState subscribes the calling composable, so it recomposes on each new uiState
        // value.
        return g33ViewModel.uiState.collectAsState().value
    }

    override fun onClickAttentionPurchaseLink() {
        coroutineScope.launch {
            // Rounds the stored float, for example 120.6f to 121; if no position has been
            // reported, it scrolls to 0, the top.
            scrollState.animateScrollTo(scrollToPosition.value.roundToInt())
        }
    }

    override fun onDismiss() {
        showDialog.value = null
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    private fun run(event: G33ScreenEvent) {
        when (event) {
            is G33ScreenEvent.Dialog -> showDialog.value = event
            is G33ScreenEvent.Initialize -> initialize()
            is G33ScreenEvent.ApiError -> onApiError(event.throwable)
            is G33ScreenEvent.NavigateToG40 -> {
                g40ViewModel.screenParam =
                    G40ScreenParam(
                        idToken = event.token,
                        faceAuthorizeOkFlg = event.isFaceAuthorize,
                    )
                g40ViewModel.executeProostIdTokenRedirect()
            }
        }
    }

    /**
     * An unexpected-error event is shown as G33's own G95 dialog; unlisted events fall into the
     * empty else and are ignored.
     */
    private fun run(event: G40ScreenEvent) {
        when (event) {
            is G40ScreenEvent.G95UnexpectedErrorDialog -> showDialog.value =
                G33ScreenEvent.G95UnexpectedErrorDialog
            is G40ScreenEvent.ApiError -> onApiError(event.apiException)
            is G40ScreenEvent.NavigateToG33 -> {
                // The origin, store and skip flags carry over from the current uiState, and the
                // event's two flags default to false when null.
                val uiState = g33ViewModel.uiState.value
                navigation.navigateToG33(
                    G33ScreenParam(
                        isFromG21Flg = uiState.isFromG21Flg,
                        noStoreFlg = uiState.noStoreFlg,
                        proostInaccessibleFlg = event.proostInaccessibleFlg ?: false,
                        faceAuthorizeFailFlg = event.faceAuthorizeFailFlg ?: false,
                        addressJudgementSkipFlg = uiState.addressJudgementSkipFlg
                    )
                )
                // A G33 on top is reused (launchSingleTop) with this view model, whose init has run:
                // it reloads here with the event's flags.
                g33ViewModel.updateProostInaccessibleFlg(event.proostInaccessibleFlg ?: false)
                g33ViewModel.updateFaceAuthorizeFailFlg(event.faceAuthorizeFailFlg ?: false)
                // Both flags are written before initialize() so the reload it starts already sees
                // them.
                initialize()
            }
            is G40ScreenEvent.NavigateToG84 -> {
                commonNavigator.navigateToG84(event.url, false)
            }
            else -> {}
        }
    }

    /**
     * A screen reached from G21 goes back to G20; any other screen closes.
     */
    fun closeButtonAction() {
        if (g33ViewModel.uiState.value.isFromG21Flg) {
            navigation.backToG20Screen()
        } else {
            navigation.navigateToClose()
        }
    }

    override fun onClickToHome() {
        navigation.navigateToG07HomeScreen()
    }

    override fun onClickToProostLink() {
        openUri("https://proost.io/")
    }

    override fun onClickProostRegister() {
        // The flag is set synchronously; onTobaccoProostAuthed clears it on a null result, or
        // through initialize() when no URL comes back.
        g33ViewModel.updateIsStep1Processing(true)
        onTobaccoProostAuthed()
    }

    override fun onClickProostConfirm() {
        g33ViewModel.updateIsStep3Processing(true)

        // 住所判定がビジー中　かつ　基本住所でもないなら、ステップ３は処理させない
        if (g33ViewModel.getRamDeliveryListItemInfo()?.registDivision != "1" &&
            g33ViewModel.uiState.value.workInProgressJudgeFlg
        ) {
            // No API call is made on this branch. For example, registDivision "2" with
            // workInProgressJudgeFlg true lands here; a missing delivery item also counts as not
            // "1", since null != "1".
            showDialog.value = G33ScreenEvent.G33CigaretteAddressStopDialog
            g33ViewModel.updateIsStep3Processing(false)
        } else {
            // たばこ顔認証
            coroutineScope.launch {
                // たばこ顔認証URL遷移の取得API実行
                val proostId = g33ViewModel.uiState.value.proostId
                if (proostId == null) {
                    // ステップ３処理中設定をOFF
                    g33ViewModel.updateIsStep3Processing(false)
                    return@launch
                }
                // The branches below each clear the Step3 flag before the coroutine ends: a null
                // proostId, a null result, a URL, or no URL.
                val result = g33ViewModel.getCigatetteFaceRecognitionUrl(proostId)
                if (result == null) {
                    // ステップ３処理中設定をOFF
                    g33ViewModel.updateIsStep3Processing(false)
                    return@launch
                }
                //たばこ顔認証URL遷移を受け取る
                val url = result.url
                if (url != null) {

                    // deeplink処理を登録
                    // G84結果画面へ遷移
                    g33ViewModel.deeplinkEvent = G33DeepLinkEvent.ToG84.ProostConfirm
                    navigation.navigateTo84WebViewScreen(url)
                    // ステップ３処理中設定をOFF
                    g33ViewModel.updateIsStep3Processing(false)

                } else {
                    // 認証URLがない
                    g33ViewModel.updateProostInaccessibleFlg(result.proostInaccessibleFlg)
                    initialize()
                    // ステップ３処理中設定をOFF
                    g33ViewModel.updateIsStep3Processing(false)
                }
            }
        }
    }

    // Step2: the proost address map, for the address the server names
    override fun onClickAddressRegister() {
        navigation.navigateToG05ProostAddressMap(g33ViewModel.uiState.value.proostDeliverySeqNo)
    }

    override fun onClickProostMyPageLink() {
        // ブラウザでリンクに使う
        openUri("https://proost.inc/lp")
    }


    // Step1カードの開閉
    override fun onStep1CardArrowClick() {
        g33ViewModel.changeStep1ConfirmCardExpanded()
    }

    // Step2カードの開閉
    override fun onStep2CardArrowClick() {
        g33ViewModel.changeStep2ConfirmCardExpanded()
    }

    // Step3カードの開閉
    override fun onStep3CardArrowClick() {
        g33ViewModel.changeStep3ConfirmCardExpanded()
    }

    //たばこproost認証
    private fun onTobaccoProostAuthed() {
        // Mirrors Step3 without the address precheck: a null registration clears the Step1 flag; a
        // URL records ProostRegister and opens G84; no URL stores the inaccessible flag and
        // reloads.
        coroutineScope.launch {
            //たばこproost認証URLの取得API実行
            val registration = g33ViewModel.registCigaretteCertification()
            if (registration == null) {
                g33ViewModel.updateIsStep1Processing(false)
                return@launch
            }
            //たばこproost認証URLを受け取る
            val url = registration.url
            if (url != null) {

                // deeplink処理を登録
                // G84結果画面へ遷移
                g33ViewModel.deeplinkEvent = G33DeepLinkEvent.ToG84.ProostRegister
                navigation.navigateTo84WebViewScreen(url)

            } else {
                // たばこproost認証URLがない
                g33ViewModel.updateProostInaccessibleFlg(registration.proostInaccessibleFlg)
                initialize()
            }
        }
    }

    override fun setScrollToPosition(value: Float) {
        // Only stores the value; the scroll itself happens on the next attention-link click.
        scrollToPosition.value = value
    }

    override fun doChangeDeliveryAddress() {
        // Only a null delivery list or a null store result ends the action early; a list without a
        // registDivision "1" entry still goes on, passing null as the item.
        coroutineScope.launch {
            // お届け先住所一覧取得API実行
            val deliveryList = g33ViewModel.getDeliveryAddressList() ?: return@launch
            // deliveryListから基本住所の情報を取得
            val deliveryListItemInfo =
                deliveryList.deliveryList.find { it.registDivision == "1" }

            // deliveryListのlatitude、longitudeから最寄店舗情報取得
            val latitude = deliveryListItemInfo?.latitude ?: ""
            val longitude = deliveryListItemInfo?.longitude ?: ""

            // 住所の座標から利用可能店舗を取得
            val availableStore = g33ViewModel.getAvailableStore(
                latitude, longitude, deliveryListItemInfo
            ) ?: return@launch

            // 店舗一覧の取得 + 1件目の情報がnullの可能性
            with(availableStore.storeListRow.firstOrNull()) {
                // Only the first store counts as nearest; an empty list leaves the previously
                // stored nearest store in place for the comparison below.
                if (this != null) g33ViewModel.updateRamNearestStoreInfo(StoreInfo.of(this))
            }

            // 最寄り店舗と入店店舗が同じかどうかで遷移先変化
            // 両方nullの場合も同じとみなす
            if (g33ViewModel.getRamEnterStoreInfo()?.storeNo == g33ViewModel.getRamNearestStoreInfo()?.storeNo) {
                // The skip flag is set before initialize() so the reload runs with it; otherwise a
                // store-change confirm is shown and no reload happens.
                g33ViewModel.updateAddressJudgementSkipFlg(true)
                initialize()
            } else showDialog.value = G33ScreenEvent.G33ChangeStoreConfirmDialog
            // パターン12のダイアログを閉じた状態に更新
            g33ViewModel.updatePattern12DialogClosed(true)
        }
    }

    /**
     * Declining hides the dialog before leaving for the home screen.
     */
    override fun doNoSaveDeliveryAddress() {
        showDialog.value = null
        navigation.navigateToG07HomeScreen()
    }

    override fun doYesSaveDeliveryAddress() {
        // 住所判定スキップフラグをONにセット
        g33ViewModel.updateAddressJudgementSkipFlg(true)
        initialize()
    }
}
