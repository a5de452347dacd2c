/*
 * Holds the cart screen's UI state and user actions, sitting between the composable screen and
 * G20CartViewModel. On construction it starts collecting the ViewModel's one-shot UI events and
 * then loads the cart list. Dialog events go into a shared MutableState, scroll events drive an
 * animated walk through the error areas, and other events update the footer count, run error
 * handling or navigate. The layout must report each error area's position through the update
 * methods before scrolling can aim at it. rememberG20CartScreenState builds the object once per
 * composition and adapts the nullable purchase-confirm arguments to non-null ones.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import jp.co.sellalix.netcvs.customer.feature.error.initializer
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.extension.launchWithLock
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenState
import jp.co.sellalix.netcvs.customer.feature.error.SevenNowScreenStateInitializer
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class G20CartScreenState(
    val showDialog: MutableState<G20CartUiEvent.Dialog?>,
    private val messagesFromG21: List<G20GoodsErrorMessage>,
    private val registerDivision: String?,
    private val viewModel: G20CartViewModel,
    private val scrollState: ScrollState,
    navigateToG18GoodsDetailScreen: (G18ScreenParam) -> Unit,
    private val showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    private val navigateToG21PurchaseConfirm: (String?, Boolean?) -> Unit,
    private val navigateToBack: () -> Unit,
    private val bottomAppBarState: BottomAppBarState,
    initializer: SevenNowScreenStateInitializer,
) : SevenNowScreenState(initializer) {

    /**
     * [G20CartViewModel] の uiEvent を収集して各イベントを処理し、
     * [initialize] を呼び出す
     */
    init {
        // The collector runs only while the lifecycle is at least STARTED: repeatOnLifecycle
        // cancels it when the lifecycle drops below that state and starts a new collection on the
        // next start.
        coroutineScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvent.collect { uiEvent ->
                    when (uiEvent) {
                        is G20CartUiEvent.Dialog -> showDialog.value = uiEvent
                        G20CartUiEvent.ScrollToErrorArea -> scrollToErrorMessageArea()
                        G20CartUiEvent.UpdateFooterCartCount -> bottomAppBarState.updateCartCount()
                        is G20CartUiEvent.ApiError -> {
                            // The ViewModel's event cache is cleared before the throwable is
                            // passed to the base class's onApiError.
                            viewModel.clearUiEventCache()
                            onApiError(uiEvent.throwable)
                        }
                        is G20CartUiEvent.NavigateToG84 -> commonNavigator.navigateToG84(uiEvent.url, false)
                    }
                }
            }
        }
        // Runs right after the collector coroutine is launched, so constructing the state also
        // starts the cart list load.
        initialize()
    }

    val g20GoodsClickAction: G20GoodsClickAction = G20GoodsClickAction(
        onClickGoods = { g18ScreenParam ->
            viewModel.updateRamKarteViewItem()
            navigateToG18GoodsDetailScreen(g18ScreenParam)
        },
        onGoodsAdded = { goodsCode, quantity ->
            viewModel.updateRamKarteCart()
            viewModel.updateGoodsQuantity(goodsCode, quantity + 1, false)
        },
        onGoodsRemoved = { goodsCode, quantity ->
            viewModel.updateRamKarteCart()
            if (quantity > 1) {
                viewModel.updateGoodsQuantity(goodsCode, quantity - 1, true)
            }
        },
        onGoodsDeleted = {
            viewModel.updateRamKarteCart()
            viewModel.deleteGoods(it)
        },
        onClickFavoriteButton = viewModel::updateGoodsFavorite,
        onClickCartButton = { goods ->
            coroutineScope.launch {
                viewModel.updateRamKarteCart()
                // This runs inside a coroutine and shows the G19 confirm modal only when
                // addToCartOrNot returns a non-null parameter.
                viewModel.addToCartOrNot(goods)?.let(showG19CartConfirmModal)
            }
        },
    )


    /**
     * This getter is composable, so it can only be read during composition; reading it subscribes
     * the caller, which recomposes whenever the ViewModel's state flow changes.
     */
    val uiState: G20CartUiState
        @Composable
        get() = viewModel.uiState.collectAsState().value

    override fun initialize() {
        viewModel.initCartList(
            registerDivision = registerDivision,
            errorMessagesFromG21 = messagesFromG21
        )
    }

    fun onClickContinueShopping() {
        // launchWithLock receives the ViewModel's processing-flag updater together with the
        // navigation block.
        coroutineScope.launchWithLock(viewModel::updateIsProcessing) {
            navigateToBack()
        }
    }

    /**
     * レジ前画面に遷移する関数
     */
    fun onClickGoToCashier() {
        coroutineScope.launchWithLock(viewModel::updateIsProcessing) {
            // Navigation happens only when validateOrder returns true. The two nulls are turned
            // into an empty string and false by the adapter lambda in rememberG20CartScreenState.
            if (viewModel.validateOrder()) {
                navigateToG21PurchaseConfirm(null, null)
            }
        }
    }

    fun onDismissG89Dialog() {
        viewModel.setShowG89Flag(false)
    }

    fun onShowG89Dialog() {
        viewModel.setShowG89Flag(true)
    }

    /**
     * Positions reported by the layout for the four scroll targets; each stays 0 until its update
     * method is called.
     */
    private var warningAreaPosition = 0f
    private var subMessageAreaPosition = 0f
    private var cartGoodsErrorAreaPosition = 0f
    private var cartGoodsErrorMessageAreaPosition = 0f

    /**
     * エラーエリアをスクロールする関数
     */
    fun scrollToErrorMessageArea() {
        val codeForWarningAreaDisplayed = listOf(
            ApiErrorCode.CL_G200001,
            ApiErrorCode.CL_G200002,
            ApiErrorCode.CL_G200003,
            ApiErrorCode.CL_G200004,
            ApiErrorCode.CL_G200005,
            ApiErrorCode.CL_G200006,
            ApiErrorCode.SC_W_CSA2251,
            ApiErrorCode.SC_W_CSA2265,
            ApiErrorCode.SC_W_CSA0065,
        )

        val codeForSubAreaDisplayed = listOf(
            ApiErrorCode.SC_W_CSA2251,
            ApiErrorCode.SC_W_CSA0065,
            ApiErrorCode.SC_W_CSA2265,
        )

        // Up to four steps run in a fixed order: warning area, cart goods error message, cart
        // goods error, then sub message. Each step targets the reported position minus 200, so a
        // position of 850.4 becomes 850 - 200 = 650. After each of the first three steps there is
        // a 2000 ms pause, so a full pass takes about 7.5 seconds. The SC_W codes are in both
        // lists, so a single code can trigger both the warning step and the sub message step.
        coroutineScope.launch {
            val duration = 500
            val animationSpec = tween<Float>(durationMillis = duration, easing = FastOutSlowInEasing)
            val scrollDelayMillis = 2000L
            val delta = 200

            // The state is read once, so changes made during the sequence do not alter which steps
            // run.
            val uiState = viewModel.uiState.value
            if (codeForWarningAreaDisplayed.contains(uiState.warningMessageCode)) {
                scrollState.animateScrollTo(
                    warningAreaPosition.roundToInt() - delta,
                    animationSpec
                )
                delay(scrollDelayMillis)
            }
            if (uiState.cartGoodsErrorTopMessage.isNotEmpty()) {
                scrollState.animateScrollTo(
                    cartGoodsErrorMessageAreaPosition.roundToInt() - delta,
                    animationSpec
                )
                delay(scrollDelayMillis)
            }

            if (uiState.catGoodsErrorMessage.isNotEmpty()) {
                scrollState.animateScrollTo(
                    cartGoodsErrorAreaPosition.roundToInt() - delta,
                    animationSpec
                )
                delay(scrollDelayMillis)
            }

            if (codeForSubAreaDisplayed.contains(uiState.subMessageCode)) {
                scrollState.animateScrollTo(
                    subMessageAreaPosition.roundToInt() - delta,
                    animationSpec
                )
            }
        }
    }

    /**
     * スクロールの一番上に移動させる
     */
    fun scrollToScreenTop() {
        coroutineScope.launch {
            // Scrolling by minus the current offset lands exactly on 0 without animation; for
            // example, an offset of 420 becomes scrollBy(-420f).
            scrollState.scrollBy((0 - scrollState.value).toFloat())
        }
    }

    /**
     * 初回表示ダイアログを表示する。
     */
    fun showDialogIfNeeded() {
        // Passes the first-display dialog info from the current state snapshot to the ViewModel,
        // which decides whether to show it.
        viewModel.showDialogIfNeeded(viewModel.uiState.value.g20CartInitInfoDialog)
    }

    /**
     * エラーメッセージエリアのポジション更新
     */
    fun updateWarningMessageAreaPosition(position: Float) {
        warningAreaPosition = position
    }

    /**
     * サブメッセージエリアのポジション更新
     */
    fun updateSubMessageAreaPosition(position: Float) {
        subMessageAreaPosition = position
    }

    /**
     * カート商品エラーエリアのポジション更新
     */
    fun updateCartGoodsErrorAreaPosition(position: Float) {
        cartGoodsErrorAreaPosition = position
    }

    /**
     * カート商品エラーメッセージエリアのポジション更新
     */
    fun updateCartGoodsErrorMessageAreaPosition(position: Float) {
        cartGoodsErrorMessageAreaPosition = position
    }
}

/**
 * remember has no keys here, so the state object is built once. Arguments that change on later
 * recompositions, such as new lambdas or a new registerDivision, do not reach the existing object.
 */
@Composable
fun rememberG20CartScreenState(
    scrollState: ScrollState,
    registerDivision: String?,
    messagesFromG21: List<G20GoodsErrorMessage>,
    navigateToG18GoodsDetailScreen: (G18ScreenParam) -> Unit,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    navigateToG21PurchaseConfirm: (String, Boolean) -> Unit,
    navigateToBack: () -> Unit,
    bottomAppBarState: BottomAppBarState,
    commonNavigator: CommonNavigator,
    viewModel: G20CartViewModel = hiltViewModel(),
): G20CartScreenState {
    val initializer = initializer(commonNavigator)
    // Remembered separately and passed in, so the dialog state is shared between the state object
    // and the composable that reads it.
    val showDialog = remember { mutableStateOf<G20CartUiEvent.Dialog?>(null) }
    return remember {
        G20CartScreenState(
            showDialog,
            messagesFromG21,
            registerDivision,
            viewModel,
            scrollState,
            navigateToG18GoodsDetailScreen,
            showG19CartConfirmModal,
            { code, flag -> navigateToG21PurchaseConfirm(code.orEmpty(), flag == true) },
            navigateToBack,
            bottomAppBarState,
            initializer,
        )
    }
}
