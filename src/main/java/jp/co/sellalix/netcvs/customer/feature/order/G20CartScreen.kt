/*
 * Shows the shopping cart screen in Jetpack Compose and routes its dialogs. G20CartRoute creates
 * one ScrollState and hands it to both the state holder from rememberG20CartScreenState and the
 * scrolling content, so the holder's scroll helpers move the same container the user sees. Any
 * dialog event held in state.showDialog is drawn by ShowG20UiEvent. Closing a dialog clears
 * showDialog and then calls showDialogIfNeeded, so dialogs appear one at a time. The partial
 * composables are internal and draw straight from G20CartUiState, while button and position
 * callbacks flow back up to the state holder.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G19ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G04ScreenParam
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.core.model.GoodsRowData
import jp.co.sellalix.netcvs.customer.core.model.LoadingListState
import jp.co.sellalix.netcvs.customer.core.model.previewCartInitialViewInfo
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.GoodsRow
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.GreenOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.R
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.error.G86BadRequestErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86CigaretteSubtotalOverDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86DateOfBirthRegistrationDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86FavoriteRegistrationExceededDialog
import jp.co.sellalix.netcvs.customer.feature.error.G86SubtotalOverMaxPriceDialog
import jp.co.sellalix.netcvs.customer.feature.error.G88LoginSkipDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.error.navigation.CommonNavigator
import jp.co.sellalix.netcvs.customer.feature.order.component.IndentNoticeMessage
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G20CigaretteDeleteDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G20LiquorDeleteDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G20DeliveryFeeChangeDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

/**
 * Draws the notice block under the cart: two notices that always appear, plus a small-order fee
 * notice and a cigarette notice pair that appear only when the UI state asks for them.
 */
@Composable
internal fun AlertMessageArea(state: G20CartUiState) {
    // The thick gray divider separates this notice block from the content above it.
    Divider(
        modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
        color = LightGray,
        thickness = 3.dp,
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp)
            .background(Color.White)
    ) {
        // This notice and the next one appear on every render, whatever the cart holds.
        IndentNoticeMessage(
            notice = state.getStrRes(StringResourceG20.CS_G20_088),
            message = state.getStrRes(StringResourceG20.CS_G20_037)
        )
        IndentNoticeMessage(
            notice = state.getStrRes(StringResourceG20.CS_G20_089),
            message = state.getStrRes(StringResourceG20.CS_G20_036)
        )

        // The message is built from three string fragments with two cart values between them:
        // fragment 095, the border value, fragment 096, the fee, then fragment 097. Each number is
        // formatted with withComma. If any link in the cartInfo chain is null, an empty string
        // takes its place, so the sentence still shows with a gap.
        if (state.shouldShowSmallOrderDeliveryFeeMessage()) {
            // This notice reuses the CS_G20_089 label that the second fixed notice also uses.
            IndentNoticeMessage(
                notice = state.getStrRes(StringResourceG20.CS_G20_089),
                message = StringBuilder()
                    .append(state.getStrRes(StringResourceG20.CS_G20_095))
                    .append(
                        state.initialCartList?.cartInfo?.reCalcTotalBean?.smallAmountOrderBorderValue?.withComma
                            ?: ""
                    )
                    .append(state.getStrRes(StringResourceG20.CS_G20_096))
                    .append(
                        state.initialCartList?.cartInfo?.reCalcTotalBean?.smallAmountOrderTaxInDeliveryFee?.withComma
                            ?: ""
                    )
                    .append(state.getStrRes(StringResourceG20.CS_G20_097))
                    .toString()
            )
        }

        // One flag controls both cigarette notices, so they appear together or not at all.
        if (state.showCigaretteMessage) {
            // state.withCigaretteFee is placed between fragments 038 and 094 as it stands, with no
            // extra formatting.
            IndentNoticeMessage(
                notice = state.getStrRes(StringResourceG20.CS_G20_090),
                message = StringBuilder()
                    .append(state.getStrRes(StringResourceG20.CS_G20_038))
                    .append(state.withCigaretteFee)
                    .append(state.getStrRes(StringResourceG20.CS_G20_094))
                    .toString()
            )

            IndentNoticeMessage(
                notice = state.getStrRes(StringResourceG20.CS_G20_091),
                message = state.getStrRes(StringResourceG20.CS_G20_039)
            )
        }
    }
}

/**
 * Draws a full-width, centered 12dp line of text with 16dp of vertical padding. The caller passes
 * in the finished message.
 */
@Composable
internal fun FreeDeliveryMessageArea(message: String) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp)
            .background(Color.White),
    ) {
        TextByDp(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            text = message,
            color = Color.Black,
            fontSize = 12.dp,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Entry composable for the cart screen. It builds the state holder, shows any pending dialog,
 * wires the bottom bar's scroll-to-top, draws the screen and takes over back presses.
 */
@Composable
fun G20CartRoute(
    registerDivision: String?,
    modalBottomSheetState: ModalBottomSheetState,
    bottomAppBarState: BottomAppBarState,
    messagesFromG21: List<G20GoodsErrorMessage>,
    showG19CartConfirmModal: (G19ScreenParam) -> Unit,
    navigateToG21PurchaseConfirm: (String, Boolean) -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    navigateToG18GoodsDetailScreen: (G18ScreenParam) -> Unit,
    g89Navigator: G89Navigator,
    navigateToBack: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // state
    val scrollState = rememberScrollState()
    // The same scrollState passed here also goes to G20CartScreen below, so scrollToScreenTop and
    // scrollToErrorMessageArea act on the visible scroll container.
    val state = rememberG20CartScreenState(
        scrollState,
        registerDivision,
        messagesFromG21,
        navigateToG18GoodsDetailScreen = navigateToG18GoodsDetailScreen,
        showG19CartConfirmModal = showG19CartConfirmModal,
        navigateToG21PurchaseConfirm = navigateToG21PurchaseConfirm,
        navigateToBack = navigateToBack,
        bottomAppBarState = bottomAppBarState,
        commonNavigator = commonNavigator,
    )

    // UIイベントハンドリング
    state.showDialog.value?.let {
        // uiState is read at composition time, so the dialog shows whatever strings and values the
        // state holds at that moment.
        val uiState = state.uiState
        // onDismiss first clears the current dialog and then asks the holder whether another one
        // should be shown. Any queued dialog is therefore set only after the current one has been
        // removed.
        ShowG20UiEvent(
            state = state,
            event = it,
            uiState = uiState,
            onDismiss = {
                state.showDialog.value = null
                state.showDialogIfNeeded()
            },
            navigateToG04 = navigateToG04,
            g89Navigator = g89Navigator,
            scrollToErrorArea = { state.scrollToErrorMessageArea() },
            commonNavigator = commonNavigator,
        )
    }

    // Registers the scroll-to-top action with the bottom app bar. This runs on every recomposition
    // of this route.
    bottomAppBarState.onNeedScrollToScreenTop(scrollToScreenTop = { state.scrollToScreenTop() })

    // Each callback just forwards to the state holder. The four position callbacks report where
    // their areas sit so the holder can scroll to them later.
    G20CartScreen(
        state = state.uiState,
        scrollState = scrollState,
        g20GoodsClickAction = state.g20GoodsClickAction,
        onClickGoToCashier = { state.onClickGoToCashier() },
        onClickContinueShoppingButton = { state.onClickContinueShopping() },
        updateWarningMessageAreaPosition = { position -> state.updateWarningMessageAreaPosition(position) },
        updateCartGoodsErrorMessageAreaPosition = { float -> state.updateCartGoodsErrorMessageAreaPosition(float) },
        updateCartGoodsErrorAreaPosition = { float -> state.updateCartGoodsErrorAreaPosition(position = float) },
        updateSubMessageAreaPosition = { float -> state.updateSubMessageAreaPosition(position = float) },
    )

    // Modal内での戻るボタン処理
    val activity = (LocalContext.current as? Activity)
    // The handler is turned off while the modal bottom sheet is visible, leaving back presses to
    // other handlers. Otherwise back finishes the host activity. If the context is not an
    // Activity, the cast gives null and back does nothing.
    BackHandler(
        enabled = !modalBottomSheetState.isVisible,
        onBack = {
            activity?.finish()
        },
    )
}

//region Main layout
/**
 * G20 カートリスト画面
 *
 * @param state 画面状態
 * @param scrollState スクロール状態
 * @param g20GoodsClickAction 商品のクリックイベント関連
 * @param onClickGoToCashier 「レジへ進む」ボタンのクリック処理
 * @param onClickContinueShoppingButton 「買い物を続けるボタンのクリック処理
 */
@Composable
private fun G20CartScreen(
    state: G20CartUiState,
    scrollState: ScrollState,
    g20GoodsClickAction: G20GoodsClickAction,
    onClickGoToCashier: () -> Unit,
    onClickContinueShoppingButton: () -> Unit,
    updateWarningMessageAreaPosition: (Float) -> Unit,
    updateCartGoodsErrorMessageAreaPosition: (Float) -> Unit,
    updateCartGoodsErrorAreaPosition: (Float) -> Unit,
    updateSubMessageAreaPosition: (Float) -> Unit,
) {
    // The bottom bar slot is empty. innerPadding is applied to the Surface so the content starts
    // below the top bar.
    Scaffold(
        topBar = {
            TopAppBarType7White(title = state.getStrRes(StringResourceG20.CS_G20_001))
        },
        bottomBar = {},
        content = { innerPadding ->
            Surface(
                modifier = Modifier.padding(innerPadding)
            ) {
                // G20CartScreenContent holds the only scrolling container. Its position is shared
                // through scrollState with the state holder's scroll helpers.
                G20CartScreenContent(
                    scrollState, state, updateWarningMessageAreaPosition, g20GoodsClickAction,
                    updateCartGoodsErrorMessageAreaPosition, updateCartGoodsErrorAreaPosition,
                    updateSubMessageAreaPosition, onClickGoToCashier, onClickContinueShoppingButton,
                )
            }
        },
    )
}

/**
 * Draws the go-to-cashier button above the continue-shopping button. The cashier button's state
 * depends on both the warning code and the processing flag.
 */
@Composable
internal fun NavigationButtonArea(
    state: G20CartUiState,
    onClickToCartConfirmButton: () -> Unit,
    onClickContinueShoppingButton: () -> Unit,
    toCartButtonText: String,
    backButtonText: String
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // While a warning code is present, the cashier button is always disabled and its onClick
        // does nothing, whatever isProcessing says. It also uses 4dp vertical padding instead of
        // 8dp on all sides.
        if (state.warningMessageCode != null) {
            GreenButton(
                onClick = {},
                modifier = Modifier
                    .padding(
                        horizontal = 8.dp,
                        vertical = 4.dp
                    )
                    .fillMaxWidth(),
                text = toCartButtonText,
                enabled = false
            )
        } else {
            // With no warning, the cashier button is enabled only while the screen is not
            // processing.
            GreenButton(
                onClick = onClickToCartConfirmButton,
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                text = toCartButtonText,
                enabled = !state.isProcessing
            )
        }

        // The continue-shopping button ignores the warning code and is disabled only while
        // isProcessing is true.
        GreenOutlinedButton(
            onClick = onClickContinueShoppingButton,
            modifier = Modifier
                .padding(
                    horizontal = 8.dp,
                    vertical = 4.dp
                )
                .fillMaxWidth(),
            text = backButtonText,
            enable = !state.isProcessing
        )
    }
}

/**
 * Preview with a white background, used only by the IDE.
 */
@Preview(
    showBackground = true,
    backgroundColor = 0xFFffffff,
)
@Composable
private fun PreviewG20CartScreen() {
    // Draws the screen with the sample string map, sample cart data, a fresh ScrollState and no-op
    // callbacks.
    G20CartScreen(
        state = G20CartUiState(
            strResMap = previewStringResourceG20Map,
            initialCartList = previewCartInitialViewInfo,
        ),
        scrollState = rememberScrollState(),
        g20GoodsClickAction = getPreviewG20GoodsClickAction(),
        updateWarningMessageAreaPosition = {},
        updateCartGoodsErrorMessageAreaPosition = {},
        updateCartGoodsErrorAreaPosition = {},
        updateSubMessageAreaPosition = {},
        onClickGoToCashier = {},
        onClickContinueShoppingButton = {},
    )
}
//endregion

//region Partial layout
@Composable
internal fun RecommendGoodsArea(
    goodsRowData: GoodsRowData,
    maxGoodsCount: Int,
    strResMap: Map<StringResource, String>,
    goodsClickAction: G20GoodsClickAction,
    loadingState: LoadingListState,
) {
    // The loading animation is remembered on every call, even when the state is not Loading.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.l1_loading_gray))
    // The when covers all three LoadingListState values, and each one leads to a different layout.
    when (loadingState) {
        // While loading, a 220dp looping gray animation is centered in the row's place.
        LoadingListState.Loading -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.height(220.dp),
                    iterations = LottieConstants.IterateForever,
                )
            }
        }

        // When there are no results, the whole area, divider included, is left out.
        LoadingListState.NoResult -> {
            // do nothing
        }

        // When goods are found, a divider comes first, then the goods row.
        LoadingListState.Found -> {
            // 通常ケース
            Divider(
                modifier = Modifier.padding(top = 20.dp, bottom = 16.dp),
                color = LightGray,
                thickness = 3.dp,
            )
            val onClickGoods = goodsClickAction.onClickGoods
            // Goods clicks and cart clicks go straight through to the click action. Favorite
            // clicks are wrapped so the handler gets a third argument, always true from this row.
            GoodsRow(
                goodsRowData = goodsRowData,
                maxGoodsCount = maxGoodsCount,
                strResMap = strResMap,
                onClickGoods = onClickGoods,
                onClickFavoriteButton = { goodsCode, isFav ->
                    goodsClickAction.onClickFavoriteButton(goodsCode, isFav, true)
                },
                onClickCartButton = goodsClickAction.onClickCartButton,
                modifier = Modifier.padding(top = 20.dp, bottom = 0.dp),
            )
        }
    }
}

/**
 * 自動再注文API成功時のメッセージエリア
 *
 * @param mainMassage メインメッセージ
 * @param subMassage サブメッセージ
 * @param subMassage2 サブメッセージ2
 */
@Composable
internal fun ReorderMessageArea(
    mainMassage: String,
    subMassage: String,
    subMassage2: String
) {
    // This spacer is drawn in the caller's layout, outside the white column, so the 28dp gap above
    // is not white.
    Spacer(modifier = Modifier.height(28.dp))
    // The column fills all the space it is given and has 17dp of horizontal padding. The spacer
    // inside at the bottom adds 28dp of white space.
    Column (
        modifier = Modifier
            .background(color = Color.White, shape = RectangleShape)
            .fillMaxSize()
            .padding(
                horizontal = 17.dp
            )
    ) {
        // The main message uses 13dp black text. The two sub messages below use 10dp text in the
        // default color.
        TextByDp(
            text = mainMassage,
            fontSize = 13.dp,
            lineHeight = 20.dp,
            color = Color.Black
        )
        Spacer(modifier = Modifier.height(12.dp))
        TextByDp(
            text = subMassage,
            fontSize = 10.dp,
            lineHeight = 15.dp,
        )
        TextByDp(
            text = subMassage2,
            fontSize = 10.dp,
            lineHeight = 15.dp,
        )
        Spacer(modifier = Modifier.height(28.dp))
    }
}
//endregion

//region Dialog
/**
 * G20 画面のUIイベントを表示
 *
 * @param state 画面状態
 * @param event 表示するイベント
 * @param uiState UI状態
 * @param onDismiss ダイアログが閉じられる
 * @param navigateToG04 G04 画面に移動
 * @param g89Navigator G89 画面に移動
 */
@Composable
private fun ShowG20UiEvent(
    state: G20CartScreenState,
    event: G20CartUiEvent.Dialog,
    uiState: G20CartUiState,
    onDismiss: () -> Unit,
    navigateToG04: (G04ScreenParam) -> Unit,
    g89Navigator: G89Navigator,
    scrollToErrorArea: () -> Unit,
    commonNavigator: CommonNavigator,
) {
    // Object events are matched with == and events that carry data with is. With no else branch,
    // an event that matches none of these shows nothing and is never dismissed here.
    when {
        event == G20CartUiEvent.CigaretteDialog -> {
            G20CigaretteDeleteDialog(
                dialogMessage = uiState.getStrRes(StringResourceG20.CS_G20_046),
                buttonText = uiState.getStrRes(StringResourceG20.CS_G20_047),
                onDismiss = onDismiss,
            )
        }

        event == G20CartUiEvent.LiquorDialog -> {
            G20LiquorDeleteDialog(
                dialogMessage = uiState.getStrRes(StringResourceG20.CS_G20_048),
                buttonText = uiState.getStrRes(StringResourceG20.CS_G20_049),
                onDismiss = onDismiss,
            )
        }

        event is G20CartUiEvent.G86CigaretteSubtotalOverDialog -> {
            G86CigaretteSubtotalOverDialog(
                max = event.max,
                onDismiss = onDismiss,
            )
        }

        event is G20CartUiEvent.G86SubtotalOverMaxPriceDialog -> {
            G86SubtotalOverMaxPriceDialog(
                max = event.max,
                onDismiss = onDismiss,
            )
        }

        // The deeplink value "cart_userinfo" is passed to the dialog. API failures raised inside
        // the dialog are sent to the state holder's onApiError.
        event == G20CartUiEvent.ShowDateOfBirthRegistrationDialog -> {
            G86DateOfBirthRegistrationDialog(
                onDismiss = onDismiss,
                deeplink = "cart_userinfo",
                navigateToG04 = navigateToG04,
                onApiError = { throwable ->
                    state.onApiError(exception = throwable)
                },
                commonNavigator = commonNavigator,
            )
        }

        // onShowG89Dialog is called during composition, so it runs again each time this branch
        // recomposes while the login dialog is showing.
        event == G20CartUiEvent.G89LoginGuideDialog -> {
            state.onShowG89Dialog()

            G89LoginInductionDialog(
                from = ToG89From.G20,
                navigation = g89Navigator,
            ) {
                // The G89 close callback tells the state holder first and then runs the shared
                // dismiss, which may bring up the next dialog.
                state.onDismissG89Dialog()
                onDismiss()
            }
        }

        event == G20CartUiEvent.FavoriteRegistrationExceeded -> {
            G86FavoriteRegistrationExceededDialog(
                message = uiState.getStrRes(StringResourceG20.CS_G20_055),
                buttonText = uiState.getStrRes(StringResourceG20.CS_G20_056),
                onDismiss = onDismiss,
            )
        }

        event == G20CartUiEvent.G88LoginSkipConfirmDialog -> {
            G88LoginSkipDialog(
                onDismiss = onDismiss,
                commonNavigator = commonNavigator,
            )
        }

        // Built inline from SingleButtonDialog. Both the back key and the button simply dismiss
        // it.
        event == G20CartUiEvent.DeliveryAddressChangeGuideDialog -> {
            SingleButtonDialog(
                buttonText = uiState.getStrRes(StringResourceG20.CS_G20_054),
                onPressBackKey = onDismiss,
                onClick = onDismiss,
                shouldPlayAnimation = true
            ) {
                // The dialog body is one line of centered 13dp black text taken from CS_G20_053.
                TextByDp(
                    text = uiState.getStrRes(StringResourceG20.CS_G20_053),
                    color = Black,
                    fontSize = 13.dp,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )
            }
        }

        // The button dismisses and then scrolls to the error area. The back key only dismisses,
        // with no scroll.
        event == G20CartUiEvent.DeliveryFeeChangeDialog -> {
            G20DeliveryFeeChangeDialog(
                title = uiState.getStrRes(StringResourceG20.CS_G20_050),
                dialogMessage = uiState.getStrRes(StringResourceG20.CS_G20_051),
                buttonText = uiState.getStrRes(StringResourceG20.CS_G20_052),
                onPressBackKey = onDismiss,
                onClick = {
                    onDismiss()
                    scrollToErrorArea()
                },
            )
        }

        event == G20CartUiEvent.UnexpectedErrorDialog -> {
            // Closing the unexpected-error dialog only runs the shared dismiss.
            G95UnexpectedErrorDialog(
                onDismiss = onDismiss,
                )
        }

        // The error carried by the event is passed to the dialog as it stands.
        event is G20CartUiEvent.G86BadRequestErrorDialog -> {
            G86BadRequestErrorDialog(
                error = event.error,
                dismiss = onDismiss,
            )
        }
    }
}
//endregion
