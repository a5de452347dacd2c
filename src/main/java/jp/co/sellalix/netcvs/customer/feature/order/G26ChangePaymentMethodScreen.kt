/*
 * Builds the Compose screen for changing the payment method of a delivery order, together with its
 * dialogs. G26ChangePaymentRoute creates one nullable dialog holder and one scroll state and hands
 * both to the remembered screen state, so dialogs and scrolling raised by that state show up here.
 * The stateless G26ChangePaymentScreen reads only G26ChangePaymentMethodUiState and sends every
 * user action to G26ChangePaymentMethodScreenAction, which the route fills with the same state
 * object. ShowG26Dialog turns the current holder value into one concrete dialog, and dismissing
 * writes null back. Back press and the bottom bar close button both end in navigate.onClose.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.domain.usecase.PaymentText
import jp.co.sellalix.netcvs.customer.core.model.SevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.model.previewPaymentChange
import jp.co.sellalix.netcvs.customer.core.model.previewSevenIdMemberInfo
import jp.co.sellalix.netcvs.customer.core.ui.CloseButtonSpace
import jp.co.sellalix.netcvs.customer.core.ui.GreenOutlinedButton
import jp.co.sellalix.netcvs.customer.core.ui.OrangeButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.noRippleSafeClickable
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodArea
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodAreaUiState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodMessageArea
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.dialog.CodePaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.CvvHelpDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G26CodePaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G26CreditCardPaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G26MemberInfoErrorDialog
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarState
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7Green
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun G26ChangePaymentRoute(
    bottomAppBarState: BottomAppBarState,
    deliveryOrderId: String,
    paymentChangeFlag: String?,
    retryPopupDisplayFlag: String?,
    navigate: G26ChangePaymentNavigate,
) {
    // Holds at most one dialog event at a time, and null means no dialog. Because the screen state
    // gets this same holder, writing a new event replaces whatever dialog is showing rather than
    // stacking a second one.
    val showDialog = remember { mutableStateOf<G26UiEvent.Dialog?>(null) }

    // screen全体のscroll
    val screenVerticalScrollState = rememberScrollState()

    // paymentChangeFlag is passed on as paymentMethodId and retryPopupDisplayFlag as mode. The
    // scroll state is shared with G26ChangePaymentScreen below, so the state object and the
    // scrolling column read and move one and the same position.
    val state = rememberG26ChangePaymentMethodScreenState(
        deliveryOrderId = deliveryOrderId,
        paymentMethodId = paymentChangeFlag,
        mode = retryPopupDisplayFlag,
        showDialog = showDialog,
        navigate = navigate,
        scrollState = screenVerticalScrollState,
    )
    // Reading showDialog.value here makes the route recompose whenever the holder changes, which
    // is what makes a dialog appear or vanish. onDismiss only clears the holder, and any extra
    // cleanup is done inside ShowG26Dialog.
    showDialog.value?.let {
        ShowG26Dialog(
            event = it,
            state = state,
            onDismiss = { showDialog.value = null },
            g89Navigator = navigate.g89Navigator,
        )
    }

    // The state object is passed twice, once as its UI state for display and once as the action
    // receiver, so every tap is routed back into the object that owns the data.
    G26ChangePaymentScreen(
        state = state.g26ChangePaymentMethodUiState,
        action = state,
        scrollState = screenVerticalScrollState,
    )

    // 戻る操作で画面を閉じる
    BackHandler { navigate.onClose() }

    // Registers the same onClose as the back handler, so the close button and system back both end
    // in navigate.onClose.
    bottomAppBarState.SetUpCloseButton(navigate.onClose)
}

/**
 * The opt-in is needed because BringIntoViewRequester and its modifier are experimental foundation
 * APIs.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun G26ChangePaymentScreen(
    state: G26ChangePaymentMethodUiState,
    action: G26ChangePaymentMethodScreenAction,
    scrollState: ScrollState,
) {
    // Both the requester and the scope are remembered so they persist across recompositions.
    // Coroutines launched in the scope are cancelled when this composable leaves the composition.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    Scaffold(
        modifier = Modifier.systemBarsPadding().imePadding(),
        topBar = {
            TopAppBarType7Green(state.getStrRes(key = StringResourceG26.CS_G26_001))
        },
    ) { paddingValues ->
        G26ScrollArea(
            state = state,
            action = action,
            scrollState = scrollState,
            modifier = Modifier
                .padding(paddingValues)
                .bringIntoViewRequester(bringIntoViewRequester)
                .onFocusChanged { focusState ->
                    // フォーカス取得時、少し待ってから表示領域内へスクロールする
                    if (focusState.isFocused) {
                        // A new coroutine is launched on every focus gain, and earlier ones are
                        // not cancelled. The 200 ms wait comes before bringIntoView, so the
                        // request runs against the layout as it stands after that delay, including
                        // any change from imePadding.
                        coroutineScope.launch {
                            delay(200L)
                            bringIntoViewRequester.bringIntoView()
                        }
                    }
                },
        )
    }
}

/**
 * Lays out the page top to bottom: notice, payment heading, payment method area, divider and
 * buttons. The two trailing spacers add empty height at the end of the scrollable column, so the
 * last buttons can scroll clear of the close button and bottom app bar.
 */
@Composable
private fun G26ScrollArea(
    state: G26ChangePaymentMethodUiState,
    action: G26ChangePaymentMethodScreenAction,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NoticeArea(
            state = state,
            onClick = action::onClickNoticeLink,
        )

        // The heading texts come from the G26 string map. isRequiredText is fixed to true, so the
        // required marker text CS_G26_005 is always passed.
        PaymentMethodMessageArea(
            paymentLabel = state.getStrRes(StringResourceG26.CS_G26_003),
            paymentAsteriskLabel = state.getStrRes(StringResourceG26.CS_G26_004),
            isRequiredText = true,
            requiredText = state.getStrRes(StringResourceG26.CS_G26_005),
        )

        // The CVV-change and card-select callbacks receive a nullable index and drop null. For
        // example, cvv "123" at index 2 calls onChangeCreditCvv("123", 2), while a null index
        // calls nothing, so the action only ever gets a concrete card position.
        PaymentMethodArea(
            uiState = PaymentMethodAreaUiState.ofG26(
                uiState = state,
                onClickCvvHelpIcon = action::onClickCvvHelpIcon,
                onChangeCreditCvv = { cvv, index -> index?.let { action.onChangeCreditCvv(cvv, it) } },
                onClickPaymentMethodRadioButton = action::onClickPaymentMethodRadioButton,
                updateSelectedCreditCard = { index -> index?.let(action::onClickAllCreditCardRadioButton) },
                navigateToSubscribeCreditCard = action::navigateToSubscribeCreditCard,
            ),
        )

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            color = LightGray,
            thickness = 2.dp,
        )

        // Only the orange confirm button depends on state, through isOrangeButtonEnabled. The
        // green order-check button is always enabled.
        VariousButton(
            orangeButtonText = state.getStrRes(key = StringResourceG26.CS_G26_014),
            orangeButtonEnabled = state.isOrangeButtonEnabled,
            greenOutlinedButtonText = state.getStrRes(key = StringResourceG26.CS_G26_015),
            onChangeConfirm = action::onChangeConfirm,
            onCheckOrderState = action::onCheckOrderState,
        )

        CloseButtonSpace()
        BottomAppBarSpacer()
    }
}

/**
 * Fixed at 120 dp high with content centred, so the message and optional link share that box
 * regardless of how long the text is.
 */
@Composable
private fun NoticeArea(
    state: G26ChangePaymentMethodUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 10.dp, vertical = 4.dp)
            .height(120.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 表示メッセージ設定
        TextByDp(
            text = state.getStrRes(key = state.notificationMessageId),
            fontSize = 13.dp,
            color = Color.Red,
            textAlign = TextAlign.Center,
        )

        // The passed modifier, not a fresh Modifier, is the base for both spacers and the link.
        // Any modifier given to NoticeArea therefore applies to them too.
        Spacer(modifier.height(14.dp))

        // 追加メッセージ設定
        if (state.displayLinkTextFlag) {
            // With the link shown, the two 14 dp spacers stack to a 28 dp gap between message and
            // link. Without it, one 14 dp spacer remains under the message.
            Spacer(modifier.height(14.dp))

            // The underlined CS_G26_002 text is the only clickable part of the notice, and a tap
            // calls onClickNoticeLink on the action.
            TextByDp(
                text = state.getStrRes(key = StringResourceG26.CS_G26_002),
                fontSize = 13.dp,
                textDecoration = TextDecoration.Underline,
                modifier = modifier.noRippleSafeClickable(onClick = { onClick() }),
            )
        }
    }
}

/** プレビュー用G26ChangePaymentScreen */
@Composable
@Preview(showBackground = true, device = Devices.PIXEL_2_XL)
private fun PreviewG26ChangePaymentScreen() {
    // Preview state with the credit card option selected, card index 1 chosen and three empty CVV
    // entries. displayLinkTextFlag is not set here, so the link shown in the error preview is not
    // set up in this state.
    val stringResourceG26Map = previewStringResourceG26Map
    val paymentChange = previewPaymentChange
    val sevenIdMemberInfo: SevenIdMemberInfo = previewSevenIdMemberInfo
    val state = G26ChangePaymentMethodUiState(
        strResMap = stringResourceG26Map,
        paymentChange = paymentChange,
        sevenIdMemberInfo = sevenIdMemberInfo,
        paymentRadioButtonState = PaymentMethodRadioButtonState.SelectCreditCard,
        selectedCreditCardIndex = 1,
        notificationMessageId = StringResourceG26.CS_G26_025,
        isErrorCardDisplayed = false,
        incommUrl = "",
        inputtedCreditCvvList = listOf("", "", ""),
    )

    SevenNowTheme {
        G26ChangePaymentScreen(
            state = state,
            action = previewG26Action,
            scrollState = rememberScrollState(),
        )
    }
}

/** プレビュー用G26ChangePaymentScreen(仕様エラー用) */
@Composable
@Preview(showBackground = true, device = Devices.PIXEL_2_XL)
private fun PreviewG26ChangePaymentScreenError() {
    // Differs from the first preview by setting displayLinkTextFlag, passing a default PaymentText
    // and leaving selectedCreditCardIndex unset, so the notice link is included.
    val stringResourceG26Map = previewStringResourceG26Map
    val paymentChange = previewPaymentChange
    val sevenIdMemberInfo: SevenIdMemberInfo = previewSevenIdMemberInfo
    val state = G26ChangePaymentMethodUiState(
        strResMap = stringResourceG26Map,
        paymentChange = paymentChange,
        sevenIdMemberInfo = sevenIdMemberInfo,
        paymentRadioButtonState = PaymentMethodRadioButtonState.SelectCreditCard,
        notificationMessageId = StringResourceG26.CS_G26_025,
        isErrorCardDisplayed = false,
        displayLinkTextFlag = true,
        incommUrl = "",
        paymentText = PaymentText(),
        inputtedCreditCvvList = listOf("", "", ""),
    )

    SevenNowTheme {
        G26ChangePaymentScreen(
            state = state,
            action = previewG26Action,
            scrollState = rememberScrollState(),
        )
    }
}

/**
 * No-op action receiver so the previews can render buttons and fields without a real screen state;
 * taps do nothing.
 */
private val previewG26Action = object : G26ChangePaymentMethodScreenAction {
    override fun onClose() {}

    override fun navigateToSubscribeCreditCard() {}

    override fun onChangeConfirm() {}

    override fun onCheckOrderState() {}

    override fun onChangeCreditCvv(creditCvv: String, index: Int) {}

    override fun onClickPaymentMethodRadioButton(radioButtonState: PaymentMethodRadioButtonState) {}

    override fun onClickAllCreditCardRadioButton(index: Int) {}

    override fun onClickCvvHelpIcon() {}

    override fun onClickNoticeLink() {}
}

/**
 * Maps the current dialog event to a dialog, with texts looked up from the G26 string map.
 * Positive buttons call state methods but do not call onDismiss here, so any closing after a
 * positive choice depends on what those methods do with the holder.
 */
@Composable
private fun ShowG26Dialog(
    event: G26UiEvent.Dialog,
    state: G26ChangePaymentMethodScreenState,
    onDismiss: () -> Unit,
    g89Navigator: G89Navigator,
) {
    when (event) {
        G26UiEvent.CodePaymentConfirmDialog -> {
            G26CodePaymentDialog(
                strResMap = state.g26ChangePaymentMethodUiState.strResMap,
                onPressBackKey = onDismiss,
                onClickNegative = onDismiss,
                onClickPositive = {
                    state.onClickCodePaymentConfirmDialogPositiveButton()
                },
            )
        }

        G26UiEvent.CreditCardPaymentPaymentConfirmDialog -> {
            // Two string resources are joined with a newline to form a two-line title.
            G26CreditCardPaymentDialog(
                title = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_016) + "\n" + state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_040),
                negativeButtonText = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_017),
                positiveButtonText = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_018),
                onPressBackKey = onDismiss,
                onClickNegative = onDismiss,
                onClickPositive = { state.onClickCreditCardConfirmDialogPositiveButton() },
            )
        }

        G26UiEvent.CodePaymentDialog -> {
            CodePaymentDialog(
                title = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_020),
                text = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_021),
                onDismiss = onDismiss,
            )
        }

        G26UiEvent.CvvHelpDialog -> {
            CvvHelpDialog(
                title = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_051),
                message = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_052),
                onDismiss = onDismiss,
            )
        }

        G26UiEvent.UnexpectedError -> {
            G95UnexpectedErrorDialog(
                title = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_022),
                message = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_023),
                buttonText = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_024),
                onDismiss = onDismiss,
            )
        }

        is G26UiEvent.PaygentConnectionNetworkErrorG90Dialog -> {
            // Retry calls retryLoadPaygentConnectionHtml without clearing the holder, while
            // dismiss clears it.
            G90NetworkErrorDialog(
                shouldRetry = true,
                onClickRetry = { state.retryLoadPaygentConnectionHtml() },
                onDismiss = { onDismiss() },
            )
        }

        is G26UiEvent.LoginGuideDialog -> {
            // Called during composition, so it runs each time this branch is composed while the
            // login guide event is set, not just once per event.
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                from = ToG89From.G26,
                navigation = g89Navigator,
                onDismiss = {
                    state.onDismissG89Dialog()
                    onDismiss()
                },
            )
        }

        is G26UiEvent.MemberInfoErrorDialog -> {
            // Three message strings and a button label are passed, and both back key and button
            // simply clear the holder.
            G26MemberInfoErrorDialog(
                dialogMessage1 = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_038),
                dialogMessage2 = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_044),
                dialogMessage3 = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_045),
                buttonText = state.g26ChangePaymentMethodUiState.getStrRes(StringResourceG26.CS_G26_039),
                onPressBackKey = onDismiss,
                onClick = onDismiss,
            )
        }

        else -> {}
    }
}

/**
 * Draws two full-width buttons, each 45 dp high with 12 dp horizontal padding, separated by 16 dp.
 * The modifier parameter is applied only to the spacer, while the buttons build their own
 * Modifier.
 */
@Composable
fun VariousButton(
    modifier: Modifier = Modifier,
    orangeButtonText: String,
    orangeButtonEnabled: Boolean,
    greenOutlinedButtonText: String,
    onChangeConfirm: () -> Unit,
    onCheckOrderState: () -> Unit,
) {
    OrangeButton(
        onClick = onChangeConfirm,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(45.dp),
        text = orangeButtonText,
        enabled = orangeButtonEnabled,
    )
    Spacer(modifier = modifier.height(16.dp))
    GreenOutlinedButton(
        onClick = onCheckOrderState,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .height(45.dp),
        text = greenOutlinedButtonText,
    )
}
