/*
 * Builds the purchase confirmation screen in Compose: G21PurchaseConfirmRoute creates the screen
 * state holder, then renders G21PurchaseConfirmScreen, an optional footer order button and
 * whichever dialog the state currently holds. Data flows one way: the UI state object and the
 * MutableState fields owned by the holder feed the private area composables, and user actions go
 * back as method references on that holder. The shared showDialog value drives ShowDialog, and its
 * dismiss handlers set it back to null, which removes the dialog on the next composition. Several
 * areas report their root y positions through G21SetScrollPositionAction setters. A lifecycle
 * observer and a top-level notification id also act on the same holder.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.NoToSansJpText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.feature.order.component.AreaTitleRow
import jp.co.sellalix.netcvs.customer.feature.order.component.G21CutleryRadioButton
import jp.co.sellalix.netcvs.customer.feature.order.component.G21DeliveryAddressMap
import androidx.compose.runtime.State
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.order.component.G21InputMobilePhoneNumber
import jp.co.sellalix.netcvs.customer.feature.order.component.G21InputName
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import jp.co.sellalix.netcvs.customer.core.model.G20GoodsErrorMessage
import jp.co.sellalix.netcvs.customer.feature.error.G89LoginInductionDialog
import jp.co.sellalix.netcvs.customer.feature.error.G89Navigator
import jp.co.sellalix.netcvs.customer.feature.error.G90NetworkErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.G95UnexpectedErrorDialog
import jp.co.sellalix.netcvs.customer.feature.error.ToG89From
import jp.co.sellalix.netcvs.customer.feature.order.dialog.CodePaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.CvvHelpDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21CodePaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21CreditCardPaymentDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21MemberInfoErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21OrderDetailErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21OrderFailureNotificationDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21OrderStatusErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21PostalCodeGetCheckErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21PushNotificationAlertDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21ReceptionErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21StoreClosedCheckErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21TobaccoCheckErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.G21UseCouponFixedProcessErrorDialog
import jp.co.sellalix.netcvs.customer.feature.order.dialog.OrderAcceptedDialog
import kotlinx.coroutines.delay
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.feature.order.component.G21CampaignCouponRadioButton
import jp.co.sellalix.netcvs.customer.feature.order.component.NavigateButton
import android.Manifest
import android.annotation.SuppressLint
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Surface
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.core.app.NotificationManagerCompat
import jp.co.sellalix.netcvs.customer.core.model.constant.ApiErrorCode
import jp.co.sellalix.netcvs.customer.feature.toolbar.component.FooterLayout
import android.app.Activity
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLifecycleOwner
import jp.co.sellalix.netcvs.customer.core.model.G33ScreenParam
import jp.co.sellalix.netcvs.customer.core.ui.keyboardState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodAreaUiState
import jp.co.sellalix.netcvs.customer.feature.order.navigation.G21Navigator
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.ui.LoadingAnimation
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointArea
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointMessageArea
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodArea
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodMessageArea
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7Green
import androidx.compose.runtime.mutableStateOf
import jp.co.sellalix.netcvs.customer.core.model.PurchaseConfirmCartInfo
import jp.co.sellalix.netcvs.customer.core.model.previewG21BoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.model.previewG21BoxCouponInfo2
import jp.co.sellalix.netcvs.customer.core.model.previewG21BoxCouponInfo3
import jp.co.sellalix.netcvs.customer.core.model.previewOrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.previewReCalcTotalBean
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.component.previewPaymentMethodAreaUiState
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G21WholeMessageAreaPattern
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightGray
import jp.co.sellalix.netcvs.customer.feature.order.component.OrderCautions

/**
 * Heading row for the cutlery section: a bold label from CS_G21_030 with a small red note from
 * CS_G21_031 beside it, then a 20dp gap before CutleryArea draws the choices. Strings come from
 * the map passed in rather than the whole UI state, so only strResMap is needed.
 */
@Composable
private fun CutleryMessageArea(strResMap: Map<StringResource, String>) {
    val cutleryLabel = strResMap.getStrRes(StringResourceG21.CS_G21_030)
    val cutleryAsteriskLabel = strResMap.getStrRes(StringResourceG21.CS_G21_031)

    AreaTitleRow {
        BoldText(text = cutleryLabel, fontSize = 14.dp)
        Spacer(Modifier.width(8.dp))
        NoToSansJpText(text = cutleryAsteriskLabel, color = Color.Red, fontSize = 10.dp)
    }
    Spacer(Modifier.height(20.dp))
}

/**
 * Cutlery choice section: an icon row, an explanatory text, then the yes/no radio group. No
 * selection is kept here. The current value is read from state.cutleryRadioButtonState and each
 * tap is forwarded through onClickCutleryRadioButton, so the shown choice only changes once the
 * caller updates the state.
 */
@Composable
private fun CutleryArea(
    state: G21PurchaseConfirmUiState,
    onClickCutleryRadioButton: (CutleryRadioButtonState) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // tint = Color.Unspecified keeps the drawable's own colours instead of applying the
            // default content tint.
            Icon(
                painter = painterResource(R.drawable.g21_ic_cutlery),
                contentDescription = "cutlery",
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(16.dp))
            TextByDp(text = state.getStrRes(StringResourceG21.CS_G21_032), fontSize = 14.dp)
        }

        Spacer(Modifier.height(16.dp))

        NoToSansJpText(text = state.getStrRes(StringResourceG21.CS_G21_033), fontSize = 10.dp)

        Spacer(Modifier.height(16.dp))

        // カトラリー有無ラジオボタン群
        G21CutleryRadioButton(
            cutleryRadioButtonState = state.cutleryRadioButtonState,
            yesText = state.getStrRes(StringResourceG21.CS_G21_034),
            noText = state.getStrRes(StringResourceG21.CS_G21_035),
            reorderFlg = state.reorderFlg,
            onClick = onClickCutleryRadioButton,
        )

        // This extra bold note is shown only for a reorder. The same reorderFlg is also handed to
        // the radio group above, so both react to one flag from the UI state.
        if (state.reorderFlg) {
            BoldText(text = state.getStrRes(StringResourceG21.CS_G21_036), fontSize = 13.dp)
        }

        Spacer(Modifier.height(16.dp))
    }
}

// ============================================================
// 配送先エリア
// ============================================================

@Composable
private fun DeliveryAddressArea(
    state: G21PurchaseConfirmUiState,
    updateInputFieldState: () -> Unit,
    inputtedFamilyName: MutableState<String>,
    inputtedFirstName: MutableState<String>,
    inputtedTelNo1: MutableState<String>,
    inputtedTelNo2: MutableState<String>,
    inputtedTelNo3: MutableState<String>,
    confirmedAddressCheckBox: MutableState<Boolean>,
    onClickAddressChange: () -> Unit,
    onClickAddressAdjust: () -> Unit,
) {
    // All children here, including the map, address lines, name fields and phone fields, share
    // this 17dp horizontal inset.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.padding(horizontal = 17.dp),
    ) {
        // 再注文でない場合のみ地図を表示
        val cartInfo = state.orderCustomerInfo.cartInfo
        // The comparison is against false, so a null cartInfo also hides the map. null == false is
        // false, which gives the same result as a reorder.
        if (cartInfo?.reorderFlg == false) {
            // The confirmation check box and the adjust callback belong to the caller. Whatever
            // the map records is kept in caller-owned MutableState rather than inside this area.
            G21DeliveryAddressMap(
                state = state,
                confirmedAddressCheckBox = confirmedAddressCheckBox,
                onClickAddressAdjust = onClickAddressAdjust,
                updateInputFieldState = updateInputFieldState,
            )
            Spacer(Modifier.height(27.dp))
        }

        // お届け先住所
        ChangeAddressArea(state, onClickAddressChange)

        // This divider separates the address block from the name inputs, and the one further down
        // separates the name block from the phone inputs.
        Divider()

        // The 44dp end padding narrows the name fields. The phone row below applies the same end
        // padding itself, so both sets of inputs end at the same point.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(end = 44.dp),
        ) {
            // The four strings are handed to InputNameArea by position. CS_G21_020 becomes its
            // heading, CS_G21_021 the red marker beside it, CS_G21_022 the family-name label and
            // CS_G21_023 the first-name label.
            val cssFamilyName = state.getStrRes(StringResourceG21.CS_G21_020)
            val cssFirstName = state.getStrRes(StringResourceG21.CS_G21_021)
            val cssTelNo1 = state.getStrRes(StringResourceG21.CS_G21_022)
            val cssTelNo3 = state.getStrRes(StringResourceG21.CS_G21_023)

            // お名前入力欄
            InputNameArea(
                state,
                updateInputFieldState,
                inputtedFamilyName,
                inputtedFirstName,
                cssFamilyName,
                cssFirstName,
                cssTelNo1,
                cssTelNo3,
            )
        }

        Divider()

        // 携帯電話番号入力欄
        InputMobilePhoneNumberArea(
            state,
            updateInputFieldState,
            inputtedTelNo1,
            inputtedTelNo2,
            inputtedTelNo3,
        )
    }
}

// Reads the Boolean value held by a state holder.
private fun G21PurchaseConfirmRouteLambda1(state: State<Boolean>): Boolean = state.value

/**
 * Mobile phone input block: a bold heading with a red marker, three input boxes split by separator
 * text, and two small notes beneath. Each box edits its own MutableState and is given
 * updateInputFieldState. Each box's error look is read back from first/second/third
 * MobilePhoneState in the UI state.
 */
@Composable
private fun InputMobilePhoneNumberArea(
    state: G21PurchaseConfirmUiState,
    updateInputFieldState: () -> Unit,
    inputtedTelNo1: MutableState<String>,
    inputtedTelNo2: MutableState<String>,
    inputtedTelNo3: MutableState<String>
) {
    val inputMobilePhoneNumberLabel: String = state.getStrRes(StringResourceG21.CS_G21_025)
    val telNoCaution1: String = state.getStrRes(StringResourceG21.CS_G21_026)

    Spacer(modifier = Modifier.height(21.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        BoldText(
            text = inputMobilePhoneNumberLabel,
            color = Black,
            lineHeight = 13.dp
        )
        Spacer(modifier = Modifier.width(4.dp))
        NoToSansJpText(
            text = telNoCaution1,
            color = Color.Red,
            fontSize = 10.dp
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    Row(
        modifier = Modifier.padding(end = 44.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Every box uses weight(1f, true), so all three get equal widths. The maxLength values 3,
        // 4 and 4 are the only difference between the parts.
        G21InputMobilePhoneNumber(
            modifier = Modifier.weight(1f, true).clip(RoundedCornerShape(3.dp)),
            inputState = state.firstMobilePhoneState,
            inputtedInputTell = inputtedTelNo1,
            maxLength = 3,
            updateInputFieldState = updateInputFieldState
        )
        // Separator text from CS_G21_132; the same text is repeated between the second and third
        // boxes.
        TextByDp(
            text = state.getStrRes(StringResourceG21.CS_G21_132),
            modifier = Modifier.padding(4.dp)
        )
        G21InputMobilePhoneNumber(
            modifier = Modifier.weight(1f, true).clip(RoundedCornerShape(3.dp)),
            inputState = state.secondMobilePhoneState,
            inputtedInputTell = inputtedTelNo2,
            maxLength = 4,
            updateInputFieldState = updateInputFieldState
        )
        TextByDp(
            text = state.getStrRes(StringResourceG21.CS_G21_132),
            modifier = Modifier.padding(4.dp)
        )
        G21InputMobilePhoneNumber(
            modifier = Modifier.weight(1f, true).clip(RoundedCornerShape(3.dp)),
            inputState = state.thirdMobilePhoneState,
            inputtedInputTell = inputtedTelNo3,
            maxLength = 4,
            updateInputFieldState = updateInputFieldState
        )
    }
    Spacer(modifier = Modifier.height(11.dp))

    Row {
        // The two notes sit side by side in one row at 11dp; only the second one is shifted
        // upward.
        TextByDp(
            text = state.getStrRes(StringResourceG21.CS_G21_028),
            fontSize = 11.dp
        )
        // BaselineShift(0.55f) raises this text by 55% of its font size. At 11dp it sits about 6dp
        // above the baseline of the preceding note.
        TextByDp(
            text = state.getStrRes(StringResourceG21.CS_G21_029),
            fontSize = 11.dp,
            style = TextStyle(baselineShift = BaselineShift(0.55f))
        )
    }
    Spacer(modifier = Modifier.height(32.dp))
}

/**
 * Name input block. The four trailing strings fill, in order, the bold heading, the red marker
 * beside it, and the labels over the family-name and first-name fields. Each field edits its own
 * MutableState and takes its error look from the NameInputState in the UI state. The initial names
 * from g21InitialInputState are passed in as labelText.
 */
@Composable
private fun InputNameArea(
    state: G21PurchaseConfirmUiState,
    updateInputFieldState: () -> Unit,
    inputtedFamilyName: MutableState<String>,
    inputtedFirstName: MutableState<String>,
    nameLabel: String,
    asterisk: String,
    familyNameLabel: String,
    firstNameLabel: String
) {
    // Shared 13dp size for both field labels; 13.0.dp uses the Double overload and equals 13.dp.
    val labelSize = 13.0.dp
    Spacer(modifier = Modifier.height(21.dp))
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        BoldText(
            text = nameLabel,
            lineHeight = 13.dp
        )
        NoToSansJpText(
            text = asterisk,
            color = Color.Red,
            fontSize = 10.dp
        )
    }
    Spacer(modifier = Modifier.height(8.dp))
    TextByDp(
        text = familyNameLabel,
        color = Black,
        fontSize = labelSize,
        modifier = Modifier.padding(bottom = 5.dp)
    )
    G21InputName(
        modifier = Modifier.clip(RoundedCornerShape(3.dp)),
        inputState = state.familyNameInputState,
        inputtedInputName = inputtedFamilyName,
        labelText = state.g21InitialInputState.initFamilyName,
        updateInputFieldState = updateInputFieldState
    )
    Spacer(modifier = Modifier.height(8.dp))
    TextByDp(
        text = firstNameLabel,
        color = Black,
        fontSize = labelSize,
        modifier = Modifier.padding(bottom = 5.dp)
    )
    G21InputName(
        modifier = Modifier.clip(RoundedCornerShape(3.dp)),
        inputState = state.firstNameInputState,
        inputtedInputName = inputtedFirstName,
        labelText = state.g21InitialInputState.initFirstName,
        updateInputFieldState = updateInputFieldState
    )
    Spacer(modifier = Modifier.height(16.dp))
}

// Chooses and shows the dialog for the current purchase-confirm event.
@Composable
private fun ShowDialog(
    dialog: G21UiEvent.Dialog,
    state: G21PurchaseConfirmScreenState,
    navigateToG07HomeScreenDisplay: () -> Unit,
    popUpToG20Screen: () -> Unit,
    navigateToG33AboutPurchaseCigarette: () -> Unit,
    popBackStackWithG20ErrorCodeFromG21: (List<G20GoodsErrorMessage>) -> Unit,
    settingPushNotification: () -> Unit,
    g89Navigator: G89Navigator,
) {

    // Clearing showDialog is the common dismiss. The route calls ShowDialog only while the value
    // is non-null, so writing null removes whichever dialog is shown on the next composition.
    val onDismiss = { state.showDialog.value = null }
    // Variant for error dialogs whose button should also move the page to the error text. The
    // trailing Unit fixes the lambda type to () -> Unit whatever scrollToErrorMessage returns, so
    // it fits the onClick parameters.
    val onDismissAndScrollToErrorMessage = {
        state.showDialog.value = null
        state.scrollToErrorMessage()
        Unit
    }

    // Each branch maps one event to one dialog and wires its buttons; events without a branch show
    // nothing. Because this runs during composition, any call made directly in a branch, rather
    // than inside a callback, runs again on every recomposition while that event stays current.
    when (dialog) {
        G21UiEvent.CvvHelpDialog ->
            CvvHelpDialog(
                title = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_157),
                message = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_158),
                onDismiss = onDismiss
            )

        is G21UiEvent.PaygentConnectionNetworkErrorG90Dialog ->
            G90NetworkErrorDialog(
                shouldRetry = true,
                onClickRetry = state::retryLoadPaygentConnectionHtml,
                onDismiss = onDismiss
            )

        // Both payment confirmation dialogs share the same wiring. The back key and the negative
        // button only dismiss, while the positive button calls state::onClickOrderConfirm without
        // clearing showDialog here.
        G21UiEvent.CodePaymentDialog ->
            G21CodePaymentDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onPressBackKey = onDismiss,
                onClickNegative = onDismiss,
                onClickPositive = state::onClickOrderConfirm,
            )

        G21UiEvent.CreditCardPaymentDialog ->
            G21CreditCardPaymentDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onPressBackKey = onDismiss,
                onClickNegative = onDismiss,
                onClickPositive = state::onClickOrderConfirm,
            )

        // onShowG89Dialog is called directly in composition, so it repeats on each recomposition
        // while this event is current. On dismiss, onDismissG89Dialog runs before showDialog is
        // cleared.
        G21UiEvent.G89LoginInductionDialog -> {
            state.onShowG89Dialog()
            G89LoginInductionDialog(
                from = ToG89From.G21,
                navigation = g89Navigator,
                onDismiss = {
                    state.onDismissG89Dialog()
                    onDismiss()
                },
            )
        }

        G21UiEvent.G95UnexpectedErrorDialog ->
            G95UnexpectedErrorDialog(onDismiss = onDismiss)

        G21UiEvent.OrderFailureNotificationDialog -> {
            // Offers two exits besides dismissing: going back with an empty error list, or closing
            // through state::onClickPositiveOrderFailureNotificationDialog. onDismiss itself only
            // clears showDialog.
            G21OrderFailureNotificationDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onDismiss = onDismiss,
                navigateToG20ScreenWithoutRestore = remember(
                    popBackStackWithG20ErrorCodeFromG21
                ) { {
                    // remember, keyed on popBackStackWithG20ErrorCodeFromG21, keeps one wrapper
                    // lambda across recompositions and rebuilds it only when that callback
                    // changes. emptyList() means no goods error codes are sent back.
                    popBackStackWithG20ErrorCodeFromG21(emptyList())
                } },
                closeDialogWithRestore = state::onClickPositiveOrderFailureNotificationDialog,
            )
        }

        // Only the back key dismisses. The button goes to
        // state::onClickOrderStatusErrorDialogButton and does not clear showDialog here.
        G21UiEvent.OrderStatusErrorDialog ->
            G21OrderStatusErrorDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onPressBackKey = onDismiss,
                onClick = state::onClickOrderStatusErrorDialogButton,
            )

        // The button leaves for the home screen through navigateToG07HomeScreenDisplay, while the
        // back key only dismisses.
        G21UiEvent.PostalCodeGetCheckErrorDialog ->
            G21PostalCodeGetCheckErrorDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onPressBackKey = onDismiss,
                navigateToG07Screen = navigateToG07HomeScreenDisplay
            )

        is G21UiEvent.OrderDetailErrorDialog ->
            G21OrderDetailErrorDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onPressBackKey = onDismiss,
                popBackStackWithG20ErrorCodeFromG21 = {
                    state.clearRamPurchaseConfirmAddressInfoCheckBoxData()
                    popBackStackWithG20ErrorCodeFromG21(dialog.errorMessages)
                },
            )

        // closeDialog clears the current dialog before calling showOrderConfirmDialog, so the null
        // written here cannot overwrite a dialog that call sets. settingPushNotification opens the
        // system notification settings as wired in the route.
        G21UiEvent.PushNotificationAlertDialog -> {
            G21PushNotificationAlertDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onDismiss = onDismiss,
                closeDialog = {
                    state.showDialog.value = null
                    state.showOrderConfirmDialog()
                },
                settingPushNotification = settingPushNotification
            )
        }

        is G21UiEvent.ReceptionErrorDialog ->
            G21ReceptionErrorDialog(
                errorMessage = dialog.errorMessage,
                buttonText = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_079),
                onPressBackKey = onDismiss,
                onClick = onDismissAndScrollToErrorMessage,
            )

        is G21UiEvent.StoreClosedCheckErrorDialog ->
            G21StoreClosedCheckErrorDialog(
                errorMessage = dialog.errorMessage,
                buttonText = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_077),
                onPressBackKey = onDismiss,
                onClick = onDismissAndScrollToErrorMessage,
            )

        // popUpToG20Screen is the route's navigateToBack, and navigateToG33Screen opens G33 with
        // G33ScreenParam(true).
        G21UiEvent.TobaccoCheckErrorDialog ->
            G21TobaccoCheckErrorDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onDismiss = onDismiss,
                popUpToG20Screen = popUpToG20Screen,
                navigateToG33Screen = navigateToG33AboutPurchaseCigarette,
            )

        is G21UiEvent.UseCouponFixedProcessErrorDialog ->
            G21UseCouponFixedProcessErrorDialog(
                errorMessage = dialog.errorMessage,
                buttonText = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_081),
                onPressBackKey = onDismiss,
                onClick = onDismissAndScrollToErrorMessage,
            )

        is G21UiEvent.NowCodePayingDialog -> {
            // Runs on each recomposition while this event is shown, before the dialog and the URL
            // handling below.
            state.onShowCodePaymentDialog()
            CodePaymentDialog(
                title = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_101),
                text = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_102),
                onDismiss = onDismiss
            )

            // A restored event only shows the dialog. Returning here skips both the G37 navigation
            // and the delayed URL open below.
            if (dialog.isRestored) return
            // Without a URL, the dialog is cleared at once, and the screen moves to G37 only if
            // both ids are present. If either id is null, the function returns right after the
            // clear, so nothing else happens.
            if (dialog.url.isNullOrEmpty()) {
                state.showDialog.value = null
                val codePaymentManagementNo = dialog.codePaymentManagementNo
                    ?: return
                val codePaymentValidCheckId = dialog.codePaymentValidCheckId
                    ?: return
                state.navigateToG37(
                    codePaymentManagementNo,
                    codePaymentValidCheckId
                )

            } else {
                // 0.5 秒後に URL を開く
                LaunchedEffect(Unit) {
                    // LaunchedEffect(Unit) starts once when this branch enters composition and is
                    // cancelled if the branch leaves first. Dismissing within the 500 ms wait
                    // therefore means openUri is never called.
                    delay(500L)
                    state.openUri(dialog.url)
                }
            }
        }

        // OrderAcceptedDialog gets no dismiss callback, so it stays until showDialog is changed by
        // other code.
        G21UiEvent.NowOrderTakingDialog ->
            OrderAcceptedDialog(text = state.g21PurchaseConfirmUiState.getStrRes(StringResourceG21.CS_G21_099))

        G21UiEvent.MemberInfoErrorDialog ->
            G21MemberInfoErrorDialog(
                strResMap = state.g21PurchaseConfirmUiState.strResMap,
                onPressBackKey = onDismiss,
                onClick = onDismissAndScrollToErrorMessage,
            )

        // A DismissDialog event clears showDialog during composition. The route then reads null
        // and shows no dialog.
        G21UiEvent.DismissDialog ->
            onDismiss()

        else -> {}
    }
}


/**
 * Wraps the coupon radio group in a padded full-width column and adds a 30dp gap below it.
 * Selection and the code-setting button go straight to the callbacks; the radio group supplies the
 * nullable list index.
 */
@Composable
private fun CampaignCodeCouponArea(
    state: G21PurchaseConfirmUiState,
    onClickCampaignCodeCouponRadioButton: (state: CampaignCodeCouponRadioButtonState, index: Int?) -> Unit,
    onClickSettingUseCampaignCode: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth().wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        G21CampaignCouponRadioButton(
            state = state,
            onClickRadioButton = onClickCampaignCodeCouponRadioButton,
            onClickSettingUseCampaignCode = onClickSettingUseCampaignCode
        )
    }
    Spacer(modifier = Modifier.height(30.dp))
}

/**
 * Coupon section heading plus its messages. The message column reports its y position in the root
 * through setScrollPosition each time it is positioned, so the reported value follows both layout
 * and scrolling.
 */
@Composable
private fun CampaignCodeCouponMessageArea(
    state: G21PurchaseConfirmUiState,
    setScrollPosition: (Float) -> Unit
) {
    AreaTitleRow {
        BoldText(
            text = state.getStrRes(StringResourceG21.CS_G21_052),
            color = Black,
            fontSize = 14.dp,
        )
    }
    // 表示位置の縦座標をスクロール位置として通知する
    val onGloballyPositioned: (LayoutCoordinates) -> Unit =
        remember(setScrollPosition) { { setScrollPosition(it.positionInRoot().y) } }
    // The remember above keeps one callback instance for this modifier until setScrollPosition
    // changes, so recompositions do not hand a new lambda to onGloballyPositioned.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onGloballyPositioned(onGloballyPositioned),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // コード適用エラーメッセージ表示
        state.campaignCodeCouponErrorMessage?.let { message ->
            Spacer(modifier = Modifier.height(20.dp))
            // A non-null error message adds a 20dp gap and the red text. When it is null, only the
            // empty-coupon note below can appear in this column.
            TextByDp(
                text = message,
                fontSize = 11.dp,
                color = Red,
                lineHeight = 18.dp,
            )
        }
        // クーポン情報がない場合の文言
        if (state.boxCouponInfoList.isEmpty()) {
            // Shown whenever the coupon list is empty, independent of the error message, so both
            // texts can appear together.
            Spacer(modifier = Modifier.height(20.dp))
            TextByDp(
                text = state.getStrRes(StringResourceG21.CS_G21_153),
                fontSize = 11.dp,
                color = Red,
            )
        }
    }
    // The bottom gap is 20dp while isShowCampaignCodeCouponErrorMessage is true and 21dp
    // otherwise. This flag is separate from the nullable message checked above.
    if (state.isShowCampaignCodeCouponErrorMessage){
        Spacer(modifier = Modifier.height(20.dp))
    }
    else{
        Spacer(modifier = Modifier.height(21.dp))
    }
}

// ***********************************************************************************
//                    share element : ChangeAddressArea
// ***********************************************************************************
@Composable
private fun ChangeAddressArea(
    state: G21PurchaseConfirmUiState,
    onClickAddressChange: () -> Unit,
) {
    // The text column takes weight(1f), that is, all the width left after the optional button. The
    // button therefore sits at the right edge, and long address lines wrap instead of pushing it
    // away.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val textSize = 13.dp
            // Three lines in order: the formatted postal code, then the city and building from the
            // initial input state.
            TextByDp(text = state.formattedPostalCode, fontSize = textSize)
            TextByDp(text = state.g21InitialInputState.initCity, fontSize = textSize)
            TextByDp(text = state.g21InitialInputState.initBuilding, fontSize = textSize)
        }
        // The when covers both AddressChangeState values, and only Changeable adds the change
        // button.
        when (state.g21InitialInputState.addressChangeState) {
            AddressChangeState.Changeable -> {
                NavigateButton(
                    buttonText = state.getStrRes(StringResourceG21.CS_G21_024),
                    onClick = onClickAddressChange
                )
            }
            // 変更不可の場合はボタンを表示しない
            AddressChangeState.Unchangeable -> { }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * Delivery address heading and red error lines. Errors come from two places: the family and first
 * name input states, and the codes in the cart restore info's step3ErrorList. The message column
 * reports its root y position through setScrollPosition.
 */
@Composable
private fun DeliveryAddressMessageArea(
    state: G21PurchaseConfirmUiState,
    setScrollPosition: (Float) -> Unit,
) {
    // Error message line shown in red under the delivery address title
    @Composable
    fun DeliveryAddressMessageAreaMessage(
        resId: StringResourceG21,
    ) {
        TextByDp(text = state.getStrRes(resId), color = Color.Red, fontSize = 12.dp)
    }

    // AreaTitleRow gets Arrangement.SpaceEvenly here, which spaces the title and the red marker
    // evenly across the row.
    AreaTitleRow(Arrangement.SpaceEvenly) {
        BoldText(text = state.getStrRes(StringResourceG21.CS_G21_018), fontSize = 14.dp)

        NoToSansJpText(text = state.getStrRes(StringResourceG21.CS_G21_019), color = Color.Red, fontSize = 10.dp)
    }

    Spacer(Modifier.height(24.dp))

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .onGloballyPositioned { setScrollPosition(it.positionInRoot().y) },
    ) {
        // Input errors come first. Error on familyNameInputState shows CS_G21_103, and Error on
        // firstNameInputState shows CS_G21_104.
        if (state.familyNameInputState == NameInputState.Error) {
            DeliveryAddressMessageAreaMessage(
                resId = StringResourceG21.CS_G21_103,
            )
        }

        if (state.firstNameInputState == NameInputState.Error) {
            DeliveryAddressMessageAreaMessage(
                resId = StringResourceG21.CS_G21_104,
            )
        }

        // 配送先住所エリアメッセージ
        val messages = state.goodsStockInfo.cartRestoreInfo?.step3ErrorList?.mapNotNull { code ->
            when (code) {
                // Codes are strings compared with ApiErrorCode constant names. SC_W_CSA1613 and
                // SC_W_CSA1614 use the same texts as the two name errors, SC_W_CSA1615 maps to
                // CS_G21_149, and mapNotNull drops every other code. For example, ["SC_W_CSA1615",
                // "X"] yields one message.
                ApiErrorCode.SC_W_CSA1613.name -> state.getStrRes(StringResourceG21.CS_G21_103)
                ApiErrorCode.SC_W_CSA1614.name -> state.getStrRes(StringResourceG21.CS_G21_104)
                ApiErrorCode.SC_W_CSA1615.name -> state.getStrRes(StringResourceG21.CS_G21_149)

                else -> null
            }
        }

        // If cartRestoreInfo or its list is null, messages is null and this loop is skipped.
        // Otherwise the lines keep the order of step3ErrorList.
        messages?.forEach { message ->
            TextByDp(message, color = Color.Red, fontSize = 12.dp)
        }

        // The 24dp trailing gap depends only on this state flag, not on whether any line above was
        // drawn.
        val isDisplayingDeliveryAddressMessageAreaMessage = state.isDisplayingDeliveryAddressMessageAreaMessage
        if (isDisplayingDeliveryAddressMessageAreaMessage) {
            Spacer(Modifier.height(24.dp))
        }
    }
}

/**
 * Footer with back and order buttons. InlinedApi is suppressed because
 * Manifest.permission.POST_NOTIFICATIONS is a constant from API level 33 that is read on any
 * version. The permission launcher passes its Boolean result to onClickOrderButton, and the same
 * callback is also given to the content.
 */
@SuppressLint("InlinedApi")
@Composable
private fun FooterOrderButtonArea(
    strResMap: Map<StringResource, String>,
    onClickOrderButton: (Boolean) -> Unit,
    onClickBack: () -> Unit,
    enabled: Boolean,
) {
    val footerText = strResMap.getStrRes(StringResourceG21.CS_G21_058)

    // The launcher must be registered during composition through
    // rememberLauncherForActivityResult. Its result, true when the permission is granted, goes to
    // onClickOrderButton.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        onClickOrderButton(it)
    }
    val context = LocalContext.current
    // Created from the current context on each recomposition and handed, together with the
    // permission name, to FooterOrderButtonAreaContent, which decides how they are used.
    val notificationManager = NotificationManagerCompat.from(context)
    val focusManager = LocalFocusManager.current
    val notificationPermission = Manifest.permission.POST_NOTIFICATIONS

    // navigationBarsPadding keeps the buttons above the system navigation bar. The white
    // background is set on both the Surface and the footer layout.
    Surface(
        modifier = Modifier
            .background(Color.White)
            .navigationBarsPadding(),
    ) {
        FooterLayout(modifier = Modifier.background(Color.White)) {
            FooterOrderButtonAreaContent(
                onClickBack = onClickBack,
                enabled = enabled,
                focusManager = focusManager,
                launcher = launcher,
                notificationPermission = notificationPermission,
                onClickOrderButton = onClickOrderButton,
                notificationManager = notificationManager,
                footerText = footerText,
            )
        }
    }
}


// 画面ルートスクリーン
@Composable
fun G21PurchaseConfirmRoute(
    codePaymentManagement: String?,
    cartRecoveryPopupFlag: String?,
    paymentConfirmFlag: String?,
    goodsErrorCodeList: List<String>?,
    maxPrice: Int?,
    maxCigarettePrice: Int?,
    g21CallApiCor008: Boolean,
    navigator: G21Navigator,
) {
    // activity is null when the context is not an Activity. In that case the package extra is
    // null, and the settings Intent is never started because both uses go through ?.
    val context = LocalContext.current
    val activity = context as? Activity

    // Rebuilt on every recomposition; EXTRA_APP_PACKAGE points the system settings at this app's
    // notification page.
    val appNotificationIntent =
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, activity?.packageName)
        }

    // G21画面のスクロール状態を制御
    val autoScrollY = rememberScrollState()

    // The same autoScrollY instance is given to the state holder here and to the page's
    // verticalScroll further down.
    val state = rememberG21PurchaseConfirmScreenState(
        codePaymentManagement,
        cartRecoveryPopupFlag,
        paymentConfirmFlag,
        g21CallApiCor008,
        autoScrollY,
        navigator,
    )

    // G21画面のスクロール状態を制御
    val scrollConnection = rememberG21ScrollConnection(state::cancelScrollJob)

    // 通知IDが設定済みの場合はダイアログを閉じて通知IDをリセットする
    if (notificationIdObservedByG21 != null) {
        // notificationIdObservedByG21 is a plain top-level var, not Compose state, so a write
        // elsewhere does not trigger this check; it is seen only on the route's next
        // recomposition. Resetting it right after use makes the dialog clear happen once per id.
        state.showDialog.value = null
        notificationIdObservedByG21 = null
    }

    // ライフサイクルの監視
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on lifecycleOwner. When the owner changes, onDispose removes the old observer and a
    // fresh one is added to the new lifecycle. Leaving composition also removes it, which stops
    // the callbacks.
    DisposableEffect(lifecycleOwner) {
        // The goods error codes and price limits are not effect keys, so an existing observer
        // keeps the values it was created with.
        val observer = G21ResumeObserver(state, goodsErrorCodeList, maxPrice, maxCigarettePrice)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // state.showDialogがNull以外の場合にダイアログを表示する
    state.showDialog.value?.also { showingDialog ->
        ShowDialog(
            showingDialog,
            state,
            navigator.navigateToG07HomeScreenDisplay,
            navigator.navigateToBack,
            {
                // G33 is opened with G33ScreenParam(true) from the tobacco error dialog.
                navigator.navigateToG33AboutPurchaseCigarette.invoke(
                    G33ScreenParam(true),
                )
            },
            navigator.popBackStackWithG20ErrorCodeFromG21,
            {
                // The flag is set before leaving for the system settings, so it is already true
                // when the app resumes.
                state.setBackFromAppNotificationSettingFlg(true)
                activity?.startActivity(appNotificationIntent)
            },
            navigator.g89Navigator,
        )
    }

    // True while the software keyboard is shown; it hides the footer below.
    val keyboardState by keyboardState()

    // nestedScroll attaches the connection, built with state::cancelScrollJob, to everything in
    // this column, so scrolls inside the page pass through it.
    Column(modifier = Modifier.nestedScroll(scrollConnection).navigationBarsPadding()) {
        // Content and callbacks all come from the same state holder.
        // PaymentMethodAreaUiState.ofG21 bundles the UI state and five payment callbacks into the
        // single object PaymentMethodArea expects. navigateToFaq is passed in the
        // navigateToPaymentError slot.
        G21PurchaseConfirmScreen(
            state.g21PurchaseConfirmUiState,
            PaymentMethodAreaUiState.ofG21(
                state.g21PurchaseConfirmUiState,
                state::onClickCvvHelpIcon,
                state::onChangeCreditCvv,
                state::onClickPaymentMethodRadioButton,
                state::updateSelectedCreditCard,
                state::navigateToSubscribeCreditCard,
            ),
            state.inputtedFamilyName,
            state.inputtedFirstName,
            state.inputtedTelNo1,
            state.inputtedTelNo2,
            state.inputtedTelNo3,
            state.confirmedAddressCheckBox,
            state::updateInputFieldState,
            state::onClickCutleryRadioButton,
            state::onClickNanacoPointRadioButton,
            state::onClickCampaignCodeCouponRadioButton,
            state::onClickAddressChange,
            state::onClickAddressAdjust,
            state::onClickSettingUseCampaignCode,
            state::onClickSettingUseNanacoPoint,
            state::navigateToFaq,
            state.g21SetScrollPositionAction,
            autoScrollY,
        )
        // キーボード表示中はフッターを表示しない
        if (!keyboardState) {
            // The order callback takes a Boolean, matching the permission launcher result.
            // orderButtonEnabled controls whether the button can be pressed.
            FooterOrderButtonArea(
                state.g21PurchaseConfirmUiState.strResMap,
                state::onClickFooterOrderButton,
                state::onClickBack,
                state.orderButtonEnabled,
            )
        }
    }

    // バックキーを押下時に処理を実行
    BackHandler {
        // The system back key calls the same onClickBack as the footer back button.
        state.onClickBack()
    }
}

/**
 * Page body. As a ColumnScope extension it can use weight(1f, fill = false), so the Scaffold takes
 * at most the height left over and leaves room for the footer the route adds below it. While
 * loading, only the animation is shown; on Complete, the sections are stacked in a scrolling
 * column; any other LoadingState draws nothing. All values come from parameters and all input
 * leaves through the callbacks.
 */
@Composable
fun ColumnScope.G21PurchaseConfirmScreen(
    state: G21PurchaseConfirmUiState,
    paymentMethodAreaUiState: PaymentMethodAreaUiState,
    inputtedFamilyName: MutableState<String>,
    inputtedFirstName: MutableState<String>,
    inputtedTelNo1: MutableState<String>,
    inputtedTelNo2: MutableState<String>,
    inputtedTelNo3: MutableState<String>,
    confirmedAddressCheckBox: MutableState<Boolean>,
    updateInputFieldState: () -> Unit,
    onClickCutleryRadioButton: (cutleryRadioButtonState: CutleryRadioButtonState) -> Unit,
    onClickNanacoPointRadioButton: (nanacoPointRadioButtonState: NanacoPointRadioButtonState) -> Unit,
    onClickCampaignCodeCouponRadioButton: (CampaignCodeCouponRadioButtonState, Int?) -> Unit,
    onClickAddressChange: () -> Unit,
    onClickAddressAdjust: () -> Unit,
    onClickSettingUseCampaignCode: () -> Unit,
    onClickSettingUseNanacoPoint: () -> Unit,
    navigateToPaymentError: () -> Unit,
    setScrollPositionAction: G21SetScrollPositionAction,
    scrollState: ScrollState
) {
    Scaffold(
        modifier = Modifier.weight(1f, fill = false),
        topBar = {
            TopAppBarType7Green(
                title = state.getStrRes(key = StringResourceG21.CS_G21_011)
            )
        },
        content = { paddingValues ->
            when(state.pageLoadingState) {
                LoadingState.Loading -> LoadingAnimation()
                LoadingState.Complete -> {
                    // imePadding comes before verticalScroll, so the scrollable area shrinks when
                    // the keyboard opens and lower fields can still be scrolled into view.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues = paddingValues)
                            .imePadding()
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Sections are stacked in a fixed order: overall message, delivery
                        // address, cutlery, payment method, points, coupons and total. Each
                        // section that reports a scroll position gets its own setter from
                        // setScrollPositionAction.
                        WholeMessageArea(
                            pattern = state.wholeMessagePattern,
                            shouldShowPattern1 = state.shouldShowWholeMessagePattern1,
                            strResMap = state.strResMap,
                            modifier = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 24.dp
                            )
                        )
                        DeliveryAddressMessageArea(
                            state = state,
                            setScrollPosition =
                            setScrollPositionAction.setDeliveryAddressMessageAreaPosition
                        )
                        DeliveryAddressArea(
                            state = state,
                            updateInputFieldState = updateInputFieldState,
                            inputtedFamilyName = inputtedFamilyName,
                            inputtedFirstName = inputtedFirstName,
                            inputtedTelNo1 = inputtedTelNo1,
                            inputtedTelNo2 = inputtedTelNo2,
                            inputtedTelNo3 = inputtedTelNo3,
                            confirmedAddressCheckBox = confirmedAddressCheckBox,
                            onClickAddressChange = onClickAddressChange,
                            onClickAddressAdjust = onClickAddressAdjust
                        )
                        CutleryMessageArea(strResMap = state.strResMap)
                        CutleryArea(
                            state = state,
                            onClickCutleryRadioButton = onClickCutleryRadioButton
                        )
                        // Payment errors arrive as state.paymentMethodErrorMessage in the
                        // step4ErrorList slot. This area reports its position through its own
                        // setter.
                        PaymentMethodMessageArea(
                            paymentLabel =
                            state.getStrRes(key = StringResourceG21.CS_G21_037),
                            paymentAsteriskLabel =
                            state.getStrRes(key = StringResourceG21.CS_G21_038),
                            step4ErrorList = state.paymentMethodErrorMessage,
                            navigateToPaymentError = navigateToPaymentError,
                            setScrollPosition =
                            setScrollPositionAction.setPaymentMethodMessageAreaPosition
                        )
                        PaymentMethodArea(uiState = paymentMethodAreaUiState)

                        // The saved-point text is the balance's withComma string followed by the
                        // unit text CS_G21_049; a null balance shows "0" plus the unit.
                        NanacoPointMessageArea(
                            paymentMethod = state.getStrRes(key = StringResourceG21.CS_G21_047),
                            errorMessageList = state.nanacoPointErrorMessage,
                            savePointMessage = state.getStrRes(key = StringResourceG21.CS_G21_048),
                            // nanaco point balance with comma, followed by its unit text
                            savePoint = (state.orderCustomerInfo.nanacoPointBalance?.withComma
                                    ?: "0") + state.getStrRes(key = StringResourceG21.CS_G21_049),
                            setScrollPosition = setScrollPositionAction.setNanacoPointMessageAreaPosition
                        )
                        // The points radio state is read from the UI state and each tap goes back
                        // through onClickNanacoPointRadioButton. The usage text is taken
                        // ready-made from the UI state.
                        NanacoPointArea(
                            nanacoState = state.nanacoPointRadioButtonState,
                            selectUseNanacoPointText = state.getStrRes(key = StringResourceG21.CS_G21_005),
                            selectNoUseNanacoPointText = state.getStrRes(key = StringResourceG21.CS_G21_006),
                            useNanacoPointText = state.displayNanacoPointText,
                            useNanacoPointSettingButtonText = state.getStrRes(key = StringResourceG21.CS_G21_051),
                            onClickUsePointSetting = onClickNanacoPointRadioButton,
                            onClickSettingUseNanacoPoint = onClickSettingUseNanacoPoint
                        )
                        CampaignCodeCouponMessageArea(
                            state,
                            setScrollPositionAction.setCampaignCodeCouponMessageAreaPosition
                        )
                        CampaignCodeCouponArea(
                            state,
                            onClickCampaignCodeCouponRadioButton,
                            onClickSettingUseCampaignCode
                        )
                        // The total section comes last and reads only the UI state, with no
                        // callbacks.
                        TotalAmountArea(state = state)
                    }
                }
                else -> {}
            }

        }
    )
}

// Preview that builds sample state and renders the purchase confirm screen
// scrolled to the given position.
@Composable
private fun PreviewG21PurchaseConfirmScreen(scrollPosition: Int) {
    SevenNowTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Sample state for rendering. The Complete loading state makes the content branch
            // render, reorderFlg false makes the map appear, and the second and third phone parts
            // are in Error. It also has two point error lines and three coupons. The two string
            // maps are merged with +, and on duplicate keys the G93 map's value wins.
            val uiState = G21PurchaseConfirmUiState(
                strResMap = previewStringResourceG21Map + previewStringResourceG93Map,
                pageLoadingState = LoadingState.Complete,
                orderCustomerInfo = previewOrderCustomerInfo.copy(
                    cartInfo = PurchaseConfirmCartInfo(
                        reorderFlg = false,
                        reCalcTotalBean = previewReCalcTotalBean,
                    ),
                ),
                g93CustomerReportInfo = previewG93CustomerReport,
                firstMobilePhoneState = MobilePhoneState.Normal,
                secondMobilePhoneState = MobilePhoneState.Error,
                thirdMobilePhoneState = MobilePhoneState.Error,
                nanacoPointRadioButtonState = NanacoPointRadioButtonState.SelectUsePoint,
                nanacoPointErrorMessage =
                    listOf(
                        "ポイント利用対象金額を超えています。",
                        "利用するnanacoポイントの変更をお願いします",
                    ),
                boxCouponInfoList =
                    listOf(
                        previewG21BoxCouponInfo,
                        previewG21BoxCouponInfo2,
                        previewG21BoxCouponInfo3,
                    ),
            )
            val paymentState = previewPaymentMethodAreaUiState
            val firstName = remember { mutableStateOf("ヤマダ") }
            val lastName = remember { mutableStateOf("タロウ") }
            val phone = remember { mutableStateOf("080") }
            val email = remember { mutableStateOf("") }
            val emailConfirm = remember { mutableStateOf("") }
            val agreed = remember { mutableStateOf(true) }

            // The six MutableState values fill the name, phone and check box slots by parameter
            // name. Every callback is empty, and ScrollState(scrollPosition) starts the page at
            // the given scroll offset.
            G21PurchaseConfirmScreen(
                state = uiState,
                paymentMethodAreaUiState = paymentState,
                inputtedFamilyName = firstName,
                inputtedFirstName = lastName,
                inputtedTelNo1 = phone,
                inputtedTelNo2 = email,
                inputtedTelNo3 = emailConfirm,
                confirmedAddressCheckBox = agreed,
                updateInputFieldState = {},
                onClickAddressChange = {},
                onClickAddressAdjust = {},
                onClickCutleryRadioButton = { _ -> },
                onClickSettingUseCampaignCode = {},
                onClickSettingUseNanacoPoint = {},
                navigateToPaymentError = {},
                onClickNanacoPointRadioButton = { _ -> },
                onClickCampaignCodeCouponRadioButton = { _, _ -> },
                setScrollPositionAction = previewG21SetScrollPositionAction,
                scrollState = ScrollState(scrollPosition),
            )
        }
    }
}

/**
 * Global, not Compose state: writes from elsewhere are noticed only when G21PurchaseConfirmRoute
 * next recomposes. There a non-null value clears the dialog, and the var is reset to null.
 */
var notificationIdObservedByG21: String? = null

/**
 * Total section: a gray heading, the customer report block, a thick divider, then OrderCautions.
 * The caution texts are assembled here from string resources and cart totals, and two flags decide
 * whether the delivery-fee and cigarette parts are shown.
 */
@Composable
private fun TotalAmountArea(state: G21PurchaseConfirmUiState) {
    AreaTitleRow(
        background = Color.Gray
    ) {
        BoldText(
            text = state.getStrRes(StringResourceG21.CS_G21_056),
            color = Color.White,
            fontSize = 14.dp
        )
    }
    Spacer(modifier = Modifier.height(18.dp))

    // displayScreen tells the report that it is on the purchase confirm screen, and data is the
    // report info prepared in the UI state.
    G93CustomerReport(
        displayScreen = G93CustomerReportDisplayScreen.G21PurchaseConfirmScreen,
        strResMap = state.strResMap,
        data = state.g93CustomerReportInfo
    )

    Spacer(modifier = Modifier.height(18.dp))
    // Full-width 3dp LightGray divider that separates the report from the caution texts.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = LightGray,
        thickness = 3.dp,
    )

    Spacer(modifier = Modifier.height(21.dp))

    val cigaretteCautionMessageG21 = state.getStrRes(StringResourceG21.CS_G21_138)
    val underLimitSinglePaymentMessageG21 = state.getStrRes(StringResourceG21.CS_G21_139)
    val underLimitBillingDeliveryFeeMessageG21 = state.getStrRes(StringResourceG21.CS_G21_140)
    // Built as CS_G21_141, border value, CS_G21_142, delivery fee, CS_G21_143. Each number comes
    // from cartInfo.reCalcTotalBean and becomes an empty string when any link is null, so with no
    // cart info the text is just the three resource strings joined.
    val limitSinglePaymentMessageG21 = state.getStrRes(StringResourceG21.CS_G21_141) +
            (state.orderCustomerInfo.cartInfo
                ?.reCalcTotalBean?.smallAmountOrderBorderValue?.withComma
                ?: "") + state.getStrRes(StringResourceG21.CS_G21_142) +
            (state.orderCustomerInfo.cartInfo
                ?.reCalcTotalBean?.smallAmountOrderTaxInDeliveryFee?.withComma
                ?: "") + state.getStrRes(StringResourceG21.CS_G21_143)
    // cigaretteDeliveryFee is inserted between CS_G21_144 and CS_G21_145 as it is, with no
    // formatting applied here.
    val paymentUpdateMessageG21 = state.getStrRes(StringResourceG21.CS_G21_144) +
            state.cigaretteDeliveryFee + state.getStrRes(StringResourceG21.CS_G21_145)
    val awayDeliveryFeeInformationG21 = state.getStrRes(StringResourceG21.CS_G21_146)
    // Decided by the UI state; controls whether the small-order delivery-fee text is shown.
    val displayAwayDeliveryFeeInformation = state.shouldShowSmallOrderDeliveryFeeMessage()
    // Falls back to false when cartInfo, reCalcTotalBean or the flag is null, which hides the
    // cigarette texts.
    val judging =
        state.orderCustomerInfo.cartInfo
            ?.reCalcTotalBean?.cigaretteOrderFlag
            ?: false

    // CS_G21_138 is the notice, and CS_G21_139 and CS_G21_140 are the two messages. The assembled
    // border text is the delivery message, and the fee text plus CS_G21_146 are the cigarette
    // messages.
    OrderCautions(
        notice = cigaretteCautionMessageG21,
        message = underLimitSinglePaymentMessageG21,
        message2 = underLimitBillingDeliveryFeeMessageG21,
        deliveryMessage = limitSinglePaymentMessageG21,
        showDeliveryMessage = displayAwayDeliveryFeeInformation,
        cigaretteMessage = paymentUpdateMessageG21,
        cigaretteMessage2 = awayDeliveryFeeInformationG21,
        showCigaretteMessage = judging
    )

    Spacer(modifier = Modifier.height(20.dp))

}

/**
 * Top-of-page notice chosen by pattern. PATTERN1_OR_NONE shows the CS_G21_012 to CS_G21_014 texts
 * only when shouldShowPattern1 is true. PATTERN2 shows three lines from CS_G21_015 to CS_G21_017,
 * and PATTERN2AND3 adds a second paragraph under those same lines. Any other pattern draws
 * nothing.
 */
@Composable
private fun WholeMessageArea(
    pattern: G21WholeMessageAreaPattern,
    shouldShowPattern1: Boolean,
    strResMap: Map<StringResource, String>,
    modifier: Modifier = Modifier,
) {

    when (pattern) {
        G21WholeMessageAreaPattern.PATTERN1_OR_NONE -> {
            if (shouldShowPattern1) {
                Column(
                    modifier = modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The two resources are joined with a line break, so they render as two lines
                    // in one text with a 24dp line height.
                    BoldText(
                        text =
                            strResMap.getStrRes(StringResourceG21.CS_G21_012) + "\n" +
                            strResMap.getStrRes(StringResourceG21.CS_G21_013),
                        color = Color.Red,
                        fontSize = 16.dp,
                        lineHeight = 24.dp,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    TextByDp(

                        strResMap.getStrRes(StringResourceG21.CS_G21_014),
                        fontSize = 13.dp,
                        color = Color.Red,
                        lineHeight = 22.dp,
                    )
                }
            }
        }

        G21WholeMessageAreaPattern.PATTERN2 -> {
            // Here the modifier goes to the text itself, with no wrapping column and no centring
            // alignment.
            BoldText(
                text =
                    strResMap.getStrRes(StringResourceG21.CS_G21_015) + "\n" +
                    strResMap.getStrRes(StringResourceG21.CS_G21_016) + "\n" +
                    strResMap.getStrRes(StringResourceG21.CS_G21_017),
                modifier = modifier,
                fontSize = 16.dp,
                lineHeight = 24.dp,
                color = Color.Red
            )
        }

        G21WholeMessageAreaPattern.PATTERN2AND3 -> {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BoldText(
                    text =
                        strResMap.getStrRes(StringResourceG21.CS_G21_015) + "\n" +
                        strResMap.getStrRes(StringResourceG21.CS_G21_016) + "\n" +
                        strResMap.getStrRes(StringResourceG21.CS_G21_017),
                    color = Color.Red,
                    fontSize = 16.dp,
                    lineHeight = 24.dp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // The second paragraph is one annotated string: CS_G21_161, then CS_G21_162 in
                // bold green, then CS_G21_163. This highlights the middle part while keeping
                // everything in a single text.
                TextByDp(
                    text = buildAnnotatedString {
                        append(strResMap.getStrRes(StringResourceG21.CS_G21_161))
                        withStyle(
                            SpanStyle(
                                color = Green,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(strResMap.getStrRes(StringResourceG21.CS_G21_162))
                        }
                        append(strResMap.getStrRes(StringResourceG21.CS_G21_163))
                    },
                    fontSize = 13.dp,
                    lineHeight = 22.dp,
                )
            }
        }
        else -> {
        }
    }
}
