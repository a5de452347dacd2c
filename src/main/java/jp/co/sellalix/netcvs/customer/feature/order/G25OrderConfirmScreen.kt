/*
 * Renders the order confirmation screen for one delivery order and wires its taps, dialogs and
 * back handling to a screen state holder. G25OrderConfirmRoute creates that holder from the order
 * id and flags. It then renders whichever dialog the holder exposes, consumes one-shot UI events
 * such as scroll-to-top and reload, and passes the holder on as the action interface.
 * G25OrderConfirmScreen lays out a scrolling Scaffold whose body, MainContents, reads the order
 * confirmation data and picks sections by delivery state, stock status, delivery status and order
 * method. User actions flow back through G25OrderConfirmScreenAction methods, apart from the
 * order-history button, which calls navigate directly. The preview drives the same screen with
 * sample data and a no-op action object.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.navigationBarsPadding

import androidx.compose.ui.graphics.Color

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.OrderConfirmFix
import jp.co.sellalix.netcvs.customer.core.model.OrderDeliveryState
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryDeliveryStatus
import jp.co.sellalix.netcvs.customer.core.model.PurchaseHistoryOrderStatus
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.model.previewOrderConfirmation
import jp.co.sellalix.netcvs.customer.core.model.screen.G18ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.OrangeButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.WhiteButton
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.AreaLightGray
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.order.component.CopiedSnackbar
import jp.co.sellalix.netcvs.customer.feature.order.component.DeliveryAddressInfoArea
import jp.co.sellalix.netcvs.customer.feature.order.component.DeliveryStaffPositionArea
import jp.co.sellalix.netcvs.customer.feature.order.component.DeliveryStatusArea
import jp.co.sellalix.netcvs.customer.feature.order.component.G25GoodsListArea
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointArea
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointMessageArea
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.OrderInfoArea
import jp.co.sellalix.netcvs.customer.feature.order.component.OrderInfoAreaUiState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentInfoArea
import jp.co.sellalix.netcvs.customer.feature.order.dialog.CodePaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G25CodePaymentOrderConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G25CouponUseCancelDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G25CreditCardPaymentOrderConfirmDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G25DeliveryFeeChangeDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G25LiquorSaleableDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G25NanacoPointErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G25NanacoPointErrorOtherDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G25OrderCancelDialog
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G25Navigation
import jp.co.sellalix.netcvs.customer.feature.order.navigation.previewG25Navigation
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7White

/**
 * Runs five steps on each composition, in this order: build the state holder, show its current
 * dialog, handle any pending UI event, draw the screen, then configure the bottom app bar. The
 * state holder also serves as the action interface, so dialogs and screen content call back into
 * the same object whose state they read.
 */
@Composable
fun G25OrderConfirmRoute(
    bottomAppBarState: BottomAppBarState,
    deliveryOrderId: String,
    paymentFlag: String?,
    popBackFromG23: Boolean,
    navigate: G25Navigation,
    shouldShowBackButton: Boolean,
) {
    // The scroll state is created here rather than inside the screen. That way the state holder
    // can receive it and scroll to the top on a ScrollToTop event, while the Column in the
    // Scaffold scrolls with the same instance.
    val scrollState = rememberScrollState()
    // Remembered holder for this order. paymentFlag and popBackFromG23 are handed over unchanged,
    // and navigate gives it the navigation callbacks it needs.
    val state = rememberG25OrderConfirmScreenState(
        deliveryOrderId = deliveryOrderId,
        paymentFlag = paymentFlag,
        popBackFromG23 = popBackFromG23,
        navigate = navigate,
        scrollState = scrollState,
    )

    // ダイアログ表示
    state.showDialog.value?.let { dialog ->
        ShowDialogEvent(dialog, state.uiState, state, navigate.g89Navigator)
    }

    // UIイベント処理
    state.uiEvent.value?.let { uiEvent ->
        state.uiEvent.value = null
        // The event is set to null before it is handled, so the recomposition caused by that write
        // does not scroll or reload a second time. Events other than ScrollToTop and Reload are
        // dropped here with no effect.
        when (uiEvent) {
            is G25OrderConfirmUiEvent.ScrollToTop -> {
                state.scrollToScreenTop()
            }

            is G25OrderConfirmUiEvent.Reload -> {
                state.reload()
            }

            else -> Unit
        }
    }

    val uiState = state.uiState
    // Snackbar visibility lives here so OrderInfoArea can switch it on after a copy, while
    // CopiedSnackbar, drawn outside the Scaffold, reads the same flag. It is remembered in this
    // composition and is not part of uiState.
    val showCopiedSnackbar: MutableState<Boolean> = remember { mutableStateOf(false) }
    // 画面表示
    G25OrderConfirmScreen(
        uiState = uiState,
        navigate = navigate,
        action = state,
        scrollState = scrollState,
        showCopiedSnackbar = showCopiedSnackbar,
    )
    // バックキー押下で画面を閉じる
    BackHandler {
        // The back key closes the screen through navigateToClose even when the bottom bar shows a
        // back button that calls navigateToBack instead.
        navigate.navigateToClose()
    }

    /**
     * [BackButton]もしくは[CloseButton]を表示設定。
     * [shouldShowBackButton]の値によって設定。
     */
    if (shouldShowBackButton) {
        // Only one of the two bottom-bar buttons is set up per composition, chosen by
        // shouldShowBackButton.
        bottomAppBarState.SetUpBackButton(
            navigateToBack = navigate.navigateToBack,
        )
    } else {
        // The close button uses navigateToClose, the same callback as the back key handler above.
        bottomAppBarState.SetUpCloseButton(
            navigateToTop = navigate.navigateToClose,
        )
    }
}

/**
 * Holds no state of its own: everything it shows comes from uiState, and every tap goes to
 * navigate or action. This lets the preview call it directly with sample data.
 */
@Composable
private fun G25OrderConfirmScreen(
    uiState: G25OrderConfirmUiState,
    navigate: G25Navigation,
    action: G25OrderConfirmScreenAction,
    scrollState: ScrollState,
    showCopiedSnackbar: MutableState<Boolean>,
) {
    // navigationBarsPadding keeps the Scaffold clear of the system navigation bar. The Scaffold's
    // inner padding is applied inside the scrolling Column so content starts below the top bar.
    Scaffold(
        modifier = Modifier.navigationBarsPadding(),
        topBar = {
            TopAppBarType7White(
                title = uiState.getStrRes(StringResourceG25.CS_G25_001),
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Order details come first. The two navigation buttons below are drawn in every
                // state, whether or not order data has loaded.
                MainContents(
                    uiState = uiState,
                    action = action,
                    showCopiedSnackbar = showCopiedSnackbar,
                )

                // Goes to the order history screen through navigate directly, not through the
                // action holder.
                GreenButton(
                    onClick = navigate.navigateToG15OrderHistoryScreen,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .padding(horizontal = 12.dp),
                    text = uiState.getStrRes(StringResourceG25.CS_G25_087),
                )

                Spacer(modifier = Modifier.height(15.dp))

                // Goes through the action holder's navigateToG26Screen. PaymentButtonArea calls
                // the same method in the payment-error state.
                WhiteButton(
                    onClick = {
                        action.navigateToG26Screen()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(45.dp)
                        .padding(horizontal = 12.dp),
                    text = uiState.getStrRes(StringResourceG25.CS_G25_088),
                )

                CloseButtonSpace()
                BottomAppBarSpacer()
            }
        }
    )

    // コピー完了スナックバー
    CopiedSnackbar(
        message = uiState.getStrRes(StringResourceG25.CS_G25_135),
        visible = showCopiedSnackbar.value,
    )
}

/**
 * Builds the order body from top to bottom: notice banner, delivery status, staff position, error
 * text, payment buttons, then the order, goods, points, coupon, payment, address, reorder and
 * cancel sections. When orderConfirmationData is null, only the error message, if any, is drawn.
 */
@Composable
private fun MainContents(
    uiState: G25OrderConfirmUiState,
    action: G25OrderConfirmScreenAction,
    showCopiedSnackbar: MutableState<Boolean>,
) {
    val strResMap = uiState.strResMap
    // This is null until the order data is present. While it is null, both let blocks below draw
    // nothing.
    val orderConfirmationData = uiState.orderConfirmationData

    // 通知エリア
    orderConfirmationData?.let { it ->
        SnowNotificationArea(
            strRes = strResMap,
            orderDeliveryState = it.orderDeliveryState,
        )

        // 配送状況エリア
        DeliveryStatusArea(
            deliveryStoreTitle = strResMap.getStrRes(StringResourceG25.CS_G25_006),
            storeName = it.storeInfo?.storeName ?: "",
            orderStatusTitle = strResMap.getStrRes(StringResourceG25.CS_G25_007),
            info = it.deliverySituationInfo,
            state = it.orderDeliveryState,
            label1 = strResMap.getStrRes(StringResourceG25.CS_G25_024),
            label2 = strResMap.getStrRes(StringResourceG25.CS_G25_025),
            label3 = strResMap.getStrRes(StringResourceG25.CS_G25_026),
            label4 = strResMap.getStrRes(StringResourceG25.CS_G25_027),
            replacement = it.specificStoreReplacementInfo,
            s3Url = uiState.s3Url,
        )

        // 配送員の現在地（注文確定済みかつ配達未完了の場合）
        if ((it.stockCheck?.orderStatus == PurchaseHistoryOrderStatus.OrderFixed)
            && it.deliveryOrder?.deliveryStatus != PurchaseHistoryDeliveryStatus.DeliveryComplete
        ) {
            // Shown when stockCheck reports OrderFixed and the delivery status is anything but
            // DeliveryComplete. A null deliveryOrder gives a null status, which passes the second
            // test, so the area appears with a null URL. A null stockCheck fails the first test
            // and hides the area.
            DeliveryStaffPositionArea(
                deliveryStaffPositionURL = it.deliveryOrder?.deliveryStaffPositionUrl,
                action = action,
                strResMap = strResMap,
            )
        }
    }
    // The error text sits between the two order blocks, below the delivery status area and above
    // the payment-error buttons. It is shown even when no order data exists.
    uiState.errorMessage?.let { errorMessage ->
        ErrorMessageArea(errorMessage)
    }

    orderConfirmationData?.let { it ->
        // 決済エラーの場合、決済ボタンエリアを表示する
        if (it.orderDeliveryState == OrderDeliveryState.PaymentError) {
            // Only the PaymentError state gets the payment button and cancel pair. The same state
            // also drives the red banner at the top through SnowNotificationArea.
            PaymentButtonArea(
                strResMap = strResMap,
                action = action,
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // ご注文内容エリア見出し
        GrayTitle(
            message = strResMap.getStrRes(StringResourceG25.CS_G25_030)
        )

        // ご注文内容エリア
        OrderInfoArea(
            uiState = OrderInfoAreaUiState.ofG25(state = uiState),
            showCopiedSnackbar = showCopiedSnackbar,
        )

        // ご購入商品エリア見出し
        GrayTitle(
            message = strResMap.getStrRes(StringResourceG25.CS_G25_041)
        )

        // ご購入商品エリア
        G25GoodsListArea(
            strResMap = strResMap,
            goodsList = it.goodsList,
            orderStatus = it.stockCheck?.orderStatus,
            deliveryStatus = it.deliveryOrder?.deliveryStatus,
            taxReductionFlag = it.subtotalInfo?.taxReductionFlag ?: false,
            onClickReorder = { param ->
                action.onClickReorderGoods(param)
            }
        )

        // ご利用nanacoポイントエリア
        if (it.isOutOfStock) {
            // Out-of-stock orders get a balance message plus a radio selector for point use; other
            // orders only see the used points as text. The balance line joins the comma-formatted
            // balance, or "0" when the balance is absent, with the CS_G25_057 suffix. For example,
            // a balance formatted as "1,200" gives "1,200" followed by that suffix.
            NanacoPointMessageArea(
                paymentMethod = strResMap.getStrRes(StringResourceG25.CS_G25_055),
                emptyList(),
                savePointMessage = strResMap.getStrRes(StringResourceG25.CS_G25_056),
                savePoint = "${
                    it.nanacoPointBalance?.withComma ?: "0"
                }${strResMap.getStrRes(StringResourceG25.CS_G25_057)}",
            )
            // ラジオボタン選択エリア
            NanacoPointArea(
                nanacoState = it.nanacoPointRadioButtonState,
                selectUseNanacoPointText = strResMap.getStrRes(StringResourceG25.CS_G25_058),
                selectNoUseNanacoPointText = strResMap.getStrRes(StringResourceG25.CS_G25_061),
                useNanacoPointText =
                it.useNanacoPointText
                    ?: "",
                useNanacoPointSettingButtonText = strResMap.getStrRes(StringResourceG25.CS_G25_060),
                onClickUsePointSetting = { selectedState ->
                    if (it.nanacoPointRadioButtonState != selectedState) {
                        // Tapping the option that is already selected does nothing. Only a change
                        // to SelectNoUse or SelectUsePoint reaches the action, and any other radio
                        // state is ignored. For example, with SelectUsePoint current, tapping
                        // SelectNoUse calls onClickNanacoPointNoUse once.
                        when (selectedState) {
                            // ご利用しない
                            NanacoPointRadioButtonState.SelectNoUse -> {
                                action.onClickNanacoPointNoUse()
                            }
                            // nanacoポイントを使う
                            NanacoPointRadioButtonState.SelectUsePoint -> {
                                action.onClickNanacoPointUse()
                            }

                            else -> Unit
                        }
                    }
                },
                onClickSettingUseNanacoPoint = {
                    action.navigateToSettingUseNanacoPoint()
                }
            )
        } else {
            // For orders that are not out of stock, points are shown read-only under the
            // CS_G25_055 heading. The out-of-stock branch uses that same string as its
            // payment-method label.
            GrayTitle(
                message = strResMap.getStrRes(StringResourceG25.CS_G25_055),
            )
            TextByDp(
                text = it.usePointText,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 21.dp, bottom = 28.dp),
                color = Black,
                fontSize = 13.dp,
                lineHeight = 20.dp,
            )
        }

        // ご利用クーポンエリア
        GrayTitle(
            message = strResMap.getStrRes(StringResourceG25.CS_G25_064)
        )

        // Coupon text comes ready-made from the order data and is drawn in every state with order
        // data. The text itself has no click handler.
        TextByDp(
            text = it.couponAreaText,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
            color = Black,
            fontSize = 13.dp,
            lineHeight = 20.dp,
        )


        // The heading above the notice column depends on stock status: CS_G25_067 when out of
        // stock, CS_G25_066 otherwise.
        val title: String = if (it.isOutOfStock) {
            strResMap.getStrRes(StringResourceG25.CS_G25_067)
        } else {
            strResMap.getStrRes(StringResourceG25.CS_G25_066)
        }
        GrayTitle(message = title)
        // This column holds at most the red notice below. When the notice condition fails, the
        // column is still laid out, leaving only its 8 dp vertical padding under the heading.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The red notice appears only for an out-of-stock order whose nanacoPointClearFlag is
            // exactly true (null counts as false) and whose usePoints is 0 or null. For example,
            // usePoints 0 with the flag true shows it; usePoints 500 does not.
            if (it.isOutOfStock && it.nanacoPointClearFlag == true && (it.usePoints == 0 || it.usePoints == null)
            ) {
                TextByDp(
                    text = strResMap.getStrRes(StringResourceG25.CS_G25_068),
                    color = Color.Red,
                    fontSize = 12.dp,
                    lineHeight = 20.dp,
                )
            }

        }

        // A missing stockCheck or a missing count both become 0 receipts issued before the value
        // is passed to PaymentInfoArea with the upper limit.
        val receiptIssuingCount = it.stockCheck?.receiptIssuingCount ?: 0
        val receiptIssuingUpperLimit = it.receiptIssuingUpperLimit
        val receiptButtonText = it.receiptButtonText


        // ご決済情報エリア
        PaymentInfoArea(
            status = it.deliveryOrder?.deliveryStatus,
            text = receiptButtonText,
            displayScreen = G93CustomerReportDisplayScreen.G25OrderConfirmScreen,
            g93CustomerReportInfo = it.g93CustomerReportInfo,
            strResMap = strResMap,
            receiptIssuingCount = receiptIssuingCount,
            receiptIssuingUpperLimit = receiptIssuingUpperLimit,
            onClickReceipt = { action.navigateToReceiptWebView() },
            shouldShowSmallOrderDeliveryFeeMessage = it.shouldShowSmallOrderDeliveryFeeMessage,
            smallAmountOrderBorderValue = it.smallAmountOrderBorderValue,
            smallAmountOrderTaxInDeliveryFee = it.smallAmountOrderTaxInDeliveryFee,
            cigaretteFlg = it.cigaretteFlg,
            cigaretteDeliveryFeeTaxEx = it.cigaretteDeliveryFeeTaxEx,
        )

        // ご配送先エリア見出し
        GrayTitle(
            message = strResMap.getStrRes(StringResourceG25.CS_G25_077)
        )

        // Every nullable address and phone field falls back to an empty string before it reaches
        // the area.
        DeliveryAddressInfoArea(
            deliveryAddressName = it.deliveryAddressName ?: "",
            postalCode = it.postalCode ?: "",
            address1 = it.address1 ?: "",
            address2 = it.address2 ?: "",
            nameSuffix = strResMap.getStrRes(StringResourceG25.CS_G25_078),
            postalCodePrefix = strResMap.getStrRes(StringResourceG25.CS_G25_079),
            phoneNumber = it.phoneNumber ?: "",
        )

        // 再注文エリア
        if (it.isOutOfStock) {
            // Reorder buttons appear only for out-of-stock orders. A null orderMethod becomes an
            // empty string, which ReorderButton routes to the credit reorder because it is not
            // "6".
            ReorderButton(
                onClickReorderCredit = { action.onClickReorderCredit() },
                onClickChangeOrder = { action.onClickChangeOrderButton() },
                onClickReorderCode = { action.onClickReorderCode() },
                message1 = it.reorderMessage,
                orangeButtonText = strResMap.getStrRes(StringResourceG25.CS_G25_084),
                greenButtonText = strResMap.getStrRes(StringResourceG25.CS_G25_085),
                errorFlag = it.reorderErrorFlag,
                orderMethod = uiState.orderConfirmationData?.orderMethod ?: "",
            )
        }

        // 店頭サポートの場合、注文キャンセルボタンを表示する
        if (it.deliveryOrder?.deliveryStatus
            == PurchaseHistoryDeliveryStatus.InStoreSupport
        ) {
            // The cancel link is shown only for InStoreSupport delivery. It calls
            // onClickOrderCancel, the same entry point as the cancel text in PaymentButtonArea.
            OrderCancelButton(
                text = strResMap.getStrRes(StringResourceG25.CS_G25_086),
                onClick = { action.onClickOrderCancel() }
            )
        }
    }
}

/**
 * Red full-width banner with a bold headline and a smaller detail line, both centered in white.
 * SnowNotificationArea chooses the two texts.
 */
@Composable
fun NotificationArea(
    message1: String,
    message2: String,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Red)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoldText(
            message1,
            color = Color.White,
            fontSize = 13.dp,
            lineHeight = 20.dp,
        )
        TextByDp(
            text = message2,
            color = Color.White,
            fontSize = 11.dp,
            lineHeight = 20.dp,
        )
    }
}

/**
 * Red error text inset 24 dp, with 16 dp spacers above and below to separate it from the
 * neighboring sections. All three pieces are emitted directly into the caller's layout.
 */
@Composable
fun ErrorMessageArea(
    message: String
) {
    Spacer(modifier = Modifier.height(16.dp))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextByDp(
            text = message,
            color = Color.Red,
            fontSize = 12.dp,
            lineHeight = 20.dp,
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Full-width light gray heading bar used for each section title in MainContents. The 16 dp padding
 * is on the text inside the gray background, so the whole bar including the padding is gray.
 */
@Composable
fun GrayTitle(
    message: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AreaLightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BoldText(
            text = message,
            modifier = Modifier.padding(16.dp),
            fontSize = 14.dp,
            lineHeight = 18.dp,
        )
    }
}

/**
 * Centered green text made tappable through noRippleSafeClickable, followed by a 3 dp divider with
 * 16 dp of padding above and below.
 */
@Composable
fun OrderCancelButton(
    text: String,
    onClick: () -> Unit,
) {
    TextByDp(
        text = text,
        modifier = Modifier
            .noRippleSafeClickable {
                onClick()
            }
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        color = Green,
        fontSize = 14.dp,
        textAlign = TextAlign.Center,
    )
    Divider(
        modifier = Modifier.padding(vertical = 16.dp),
        thickness = 3.dp,
    )
}

/**
 * Reorder block: a divider, an optional error line, an orange reorder button whose handler depends
 * on orderMethod, and a green change-order button. errorFlag both shows message1 in red and
 * disables the orange button.
 */
@Composable
fun ReorderButton(
    onClickReorderCredit: () -> Unit,
    onClickChangeOrder: () -> Unit,
    onClickReorderCode: () -> Unit,
    message1: String,
    orangeButtonText: String,
    greenButtonText: String,
    errorFlag: Boolean,
    orderMethod: String
) {
    // A thicker 4 dp divider separates the reorder block from the address area drawn just before
    // it in MainContents.
    Divider(
        modifier = Modifier.padding(bottom = 24.dp),
        thickness = 4.dp,
    )
    if (errorFlag) {
        TextByDp(
            modifier = Modifier.fillMaxWidth(),
            text = message1,
            color = Color.Red,
            fontSize = 11.dp,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(24.dp))
    }
    // 注文方法 "6" の場合はコード決済で再注文する
    if (orderMethod == "6") {
        // Code reorder path. The else branch is laid out identically and differs only in calling
        // onClickReorderCredit.
        OrangeButton(
            onClick = onClickReorderCode,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .noRippleSafeClickable { }
                .height(45.dp),
            text = orangeButtonText,
            enabled = errorFlag.not(),
        )
    } else {
        OrangeButton(
            onClick = onClickReorderCredit,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .noRippleSafeClickable { }
                .height(45.dp),
            text = orangeButtonText,
            enabled = errorFlag.not(),
        )
    }
    Spacer(modifier = Modifier.height(15.dp))
    // The change-order button has no enabled condition, so it stays usable while errorFlag
    // disables the orange button.
    GreenButton(
        onClick = onClickChangeOrder,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(45.dp),
        text = greenButtonText,
    )
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * Shown for payment errors. The green button goes through navigateToG26Screen, the same call as
 * the white button at the bottom of the screen. The green text below starts cancellation through
 * onClickOrderCancel.
 */
@Composable
private fun PaymentButtonArea(strResMap: Map<StringResource, String>, action: G25OrderConfirmScreenAction) {
    val buttonText = strResMap.getStrRes(StringResourceG25.CS_G25_028)
    val cancelText = strResMap.getStrRes(StringResourceG25.CS_G25_029)
    Spacer(modifier = Modifier.height(32.dp))
    GreenButton(
        onClick = {
            action.navigateToG26Screen()
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        text = buttonText,
    )
    Spacer(modifier = Modifier.height(28.dp))
    // Cancel is styled text made clickable rather than a button, matching OrderCancelButton but
    // without its divider.
    TextByDp(
        modifier = Modifier
            .fillMaxWidth()
            .noRippleSafeClickable {
                action.onClickOrderCancel()
            },
        text = cancelText,
        color = Green,
        fontSize = 14.dp,
        textAlign = TextAlign.Center,
    )
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Only OutOfStock and PaymentError get a red banner, each with its own pair of strings. A null
 * state or any other value draws nothing.
 */
@Composable
private fun SnowNotificationArea(
    strRes: Map<StringResource, String>,
    orderDeliveryState: OrderDeliveryState?
) {
    when (orderDeliveryState) {
        OrderDeliveryState.OutOfStock -> {
            NotificationArea(
                message1 = strRes.getStrRes(StringResourceG25.CS_G25_002),
                message2 = strRes.getStrRes(StringResourceG25.CS_G25_003)
            )
        }

        OrderDeliveryState.PaymentError -> {
            NotificationArea(
                message1 = strRes.getStrRes(StringResourceG25.CS_G25_004),
                message2 = strRes.getStrRes(StringResourceG25.CS_G25_005)
            )
        }

        else -> Unit
    }
}

/**
 * Maps the dialog event exposed by the state holder to a concrete dialog. Most back-key and
 * negative paths just call clearUiEvent. Work is triggered by specific buttons: order confirmation
 * calls onClickOrderConfirmFix, cancel confirmation calls orderCancel, and the delivery-fee dialog
 * can call showCouponCancel.
 */
@Composable
private fun ShowDialogEvent(
    uiEvent: G25OrderConfirmUiEvent.Dialog,
    uiState: G25OrderConfirmUiState,
    action: G25OrderConfirmScreenAction,
    g89Navigator: G89Navigator,
) {
    when (uiEvent) {
        // 配送料が変わります
        is G25OrderConfirmUiEvent.ShowDeliveryFeeChangeDialog -> {
            G25DeliveryFeeChangeDialog(
                title = uiState.getStrRes(StringResourceG25.CS_G25_103),
                dialogMessage = uiState.getStrRes(StringResourceG25.CS_G25_104),
                buttonText = uiState.getStrRes(StringResourceG25.CS_G25_105),
                onPressBackKey = {
                    action.clearUiEvent()
                },
                onClick = {
                    if (uiEvent.showCouponCancel) {
                        // When the event carries showCouponCancel, the button calls
                        // showCouponCancel instead of clearing the event. The back key clears the
                        // event in either case.
                        action.showCouponCancel()
                    } else {
                        action.clearUiEvent()
                    }
                }
            )
        }
        // クーポンご利用について
        is G25OrderConfirmUiEvent.ShowCouponUseCancelDialog -> {
            G25CouponUseCancelDialog(
                title = uiState.getStrRes(StringResourceG25.CS_G25_106),
                dialogMessage = uiState.getStrRes(StringResourceG25.CS_G25_107),
                buttonText = uiState.getStrRes(StringResourceG25.CS_G25_108),
                onPressBackKey = { action.clearUiEvent() },
                onClick = { action.clearUiEvent() }
            )
        }
        // 注文を確定しますか？クレジットカード用
        is G25OrderConfirmUiEvent.CreditCardPaymentOrderConfirmDialog -> {
            // Credit and code confirmations share the same title and button strings; only the code
            // variant adds the CS_G25_090 message. Both positive buttons call
            // onClickOrderConfirmFix.
            G25CreditCardPaymentOrderConfirmDialog(
                title = uiState.getStrRes(StringResourceG25.CS_G25_089),
                negativeButtonText = uiState.getStrRes(StringResourceG25.CS_G25_091),
                positiveButtonText = uiState.getStrRes(StringResourceG25.CS_G25_092),
                onPressBackKey = { action.clearUiEvent() },
                onClickNegative = { action.clearUiEvent() },
                onClickPositive = { action.onClickOrderConfirmFix() }
            )
        }
        // 注文を確定しますか？コード決済用
        is G25OrderConfirmUiEvent.CodePaymentOrderConfirmDialog -> {
            G25CodePaymentOrderConfirmDialog(
                title = uiState.getStrRes(StringResourceG25.CS_G25_089),
                dialogMessage = uiState.getStrRes(StringResourceG25.CS_G25_090),
                negativeButtonText = uiState.getStrRes(StringResourceG25.CS_G25_091),
                positiveButtonText = uiState.getStrRes(StringResourceG25.CS_G25_092),
                onPressBackKey = { action.clearUiEvent() },
                onClickNegative = { action.clearUiEvent() },
                onClickPositive = { action.onClickOrderConfirmFix() }
            )
        }
        // 注文をキャンセルしますか
        is G25OrderConfirmUiEvent.OrderCancelDialog -> {
            // The positive button runs the cancellation through orderCancel; negative and back
            // only clear the event.
            G25OrderCancelDialog(
                title = uiState.getStrRes(StringResourceG25.CS_G25_099),
                dialogMessage = uiState.getStrRes(StringResourceG25.CS_G25_100),
                negativeButtonText = uiState.getStrRes(StringResourceG25.CS_G25_101),
                positiveButtonText = uiState.getStrRes(StringResourceG25.CS_G25_102),
                onPressBackKey = { action.clearUiEvent() },
                onClickNegative = { action.clearUiEvent() },
                onClickPositive = { action.orderCancel() }
            )
        }
        // 予期せぬエラーが発生しました
        is G25OrderConfirmUiEvent.G95UnexpectedErrorDialog -> {
            G95UnexpectedErrorDialog(
                onDismiss = { action.clearUiEvent() }
            )
        }
        // コード決済
        is G25OrderConfirmUiEvent.CodePaymentDialog -> {
            CodePaymentDialog(
                title = uiState.getStrRes(StringResourceG25.CS_G25_097),
                text = uiState.getStrRes(StringResourceG25.CS_G25_098),
                onDismiss = { action.clearUiEvent() }
            )
        }
        // 会員・非会員ログアウト状態の場合
        is G25OrderConfirmUiEvent.G89LoginGuideDialog -> {
            // onShowG89Dialog is called from the composable body. It therefore runs on every
            // composition of this branch, not just once when the dialog first appears.
            action.onShowG89Dialog()
            G89LoginInductionDialog(
                from = ToG89From.G25,
                navigation = g89Navigator,
            ) {
                // On dismissal the holder is notified first and the event is cleared second,
                // pairing with the onShowG89Dialog call above.
                action.onDismissG89Dialog()
                action.clearUiEvent()
            }
        }
        // nanacoポイントエラー
        is G25OrderConfirmUiEvent.NanacoPointErrorDialog -> {
            // The back key only clears the event, but the button calls
            // onClickNanacoPointErrorDialog, so the two exits of this dialog lead to different
            // handling.
            G25NanacoPointErrorDialog(
                dialogTitle = uiState.getStrRes(StringResourceG25.CS_G25_128),
                dialogMessage = uiState.getStrRes(StringResourceG25.CS_G25_093),
                buttonText = uiState.getStrRes(StringResourceG25.CS_G25_094),
                onPressBackKey = { action.clearUiEvent() },
                onClick = {
                    action.onClickNanacoPointErrorDialog()
                }
            )
        }
        // nanacoポイント使用反映エラー
        is G25OrderConfirmUiEvent.NanacoPointOtherErrorDialog -> {
            // Shares the CS_G25_128 title with the dialog above. Here both exits just clear the
            // event, and the button triggers no extra handling.
            G25NanacoPointErrorOtherDialog(
                dialogTitle = uiState.getStrRes(StringResourceG25.CS_G25_128),
                dialogMessage = uiState.getStrRes(StringResourceG25.CS_G25_095),
                buttonText = uiState.getStrRes(StringResourceG25.CS_G25_096),
                onPressBackKey = { action.clearUiEvent() },
                onClick = { action.clearUiEvent() }
            )
        }
        // 酒類販売ダイアログ
        is G25OrderConfirmUiEvent.LiquorSaleableDialog -> {
            G25LiquorSaleableDialog(
                dialogMessage = uiState.getStrRes(StringResourceG25.CS_G25_116),
                buttonText = uiState.getStrRes(StringResourceG25.CS_G25_117),
                onPressBackKey = { action.clearUiEvent() },
                onClick = { action.clearUiEvent() },
            )
        }
        // 不明なイベント
        is G25OrderConfirmUiEvent.UnKnown -> {
            // Unknown events reuse the unexpected error dialog and are dismissed the same way, by
            // clearing the event.
            G95UnexpectedErrorDialog(
                onDismiss = { action.clearUiEvent() }
            )
        }

        else -> Unit
    }
}


/**
 * Two previews: a narrow 320 dp wide canvas and a large 1768 by 2208 dp canvas, both at 480 dpi.
 */
@Preview(name = "pixel6_android8", device = "spec:width=320dp,height=611dp,dpi=480")
@Preview(
    name = "Fold_android7",
    device = "spec:width=1768dp,height=2208dp,dpi=480",
    backgroundColor = 0xfff,
)
@Composable
private fun PreviewG25OrderConfirmScreen() {
    val stringResourceG25: Map<StringResource, String> = previewStringResourceG25Map
    // Preview data is built from sample strings and sample order confirmation data. orderCutOffTime is
    // "15".
    val orderConfirmationData = OrderConfirmationData.of(
        strResMap = stringResourceG25,
        value = previewOrderConfirmation,
        orderCutOffTime = "15",
        cigaretteDeliveryFeeTaxEx = "0",
        s3Url = "s3Url",
        ramOrderUsePoints = null,
    )
    // The two positional nulls fill the constructor slots that are not given by name.
    val state = G25OrderConfirmUiState(
        strResMap = stringResourceG25,
        orderConfirmationData = orderConfirmationData,
        null,
        orderConfirmFix = OrderConfirmFix(), // 空データ
        null,
    )

    val navigate = previewG25Navigation
    val action = previewG25OrderConfirmScreenAction

    // The screen is called directly, skipping the route. No state holder, dialog rendering,
    // BackHandler or bottom bar setup runs in the preview.
    SevenNowTheme {
        val scrollState: ScrollState = rememberScrollState()
        val showCopiedSnackbar: MutableState<Boolean> = remember { mutableStateOf(false) }
        G25OrderConfirmScreen(
            uiState = state,
            navigate = navigate,
            action = action,
            scrollState = scrollState,
            showCopiedSnackbar = showCopiedSnackbar,
        )
    }
}

/**
 * Action object for previews. Every override shown has an empty body, so taps in the preview call
 * into it and change nothing.
 */
val previewG25OrderConfirmScreenAction: G25OrderConfirmScreenAction =
    object : G25OrderConfirmScreenAction {
        override fun navigateToReceiptWebView() {
        }

        override fun navigateToFaqWebView() {
        }

        override fun onClickDeliveryStaffPositionView(deliveryStaffPositionUrl: String?) {
        }

        override fun onClickChangeOrderButton() {
        }

        override fun onClickOrderCancel() {
        }

        override fun onClickReorderGoods(param: G18ScreenParam) {
        }

        override fun onClickReorderCredit() {
        }

        override fun onClickReorderCode() {
        }

        override fun onClickNanacoPointUse() {
        }

        override fun onClickNanacoPointNoUse() {
        }

        override fun onClickNanacoPointErrorDialog() {
        }

        override fun onClickOrderConfirmFix() {
        }

        override fun onClickRetry() {
        }

        // The preview never calls ShowDialogEvent, so no dialog reaches this method while
        // previewing.
        override fun clearUiEvent() {
        }

        override fun reload() {
        }

        override fun navigateToSettingUseNanacoPoint() {
        }

        override fun navigateToG26Screen() {
        }

        override fun showCouponCancel() {
        }

        override fun orderCancel() {
        }

        override fun onShowG89Dialog() {
        }

        override fun onDismissG89Dialog() {
        }
    }
