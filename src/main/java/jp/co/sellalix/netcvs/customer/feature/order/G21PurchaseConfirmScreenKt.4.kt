package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.ui.LoadingAnimation
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointArea
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointMessageArea
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodArea
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodAreaUiState
import jp.co.sellalix.netcvs.customer.feature.order.component.PaymentMethodMessageArea
import jp.co.sellalix.netcvs.customer.feature.toolbar.TopAppBarType7Green

/**
 * This is an extension on ColumnScope because it needs Modifier.weight. The name, phone and
 * checkbox values are MutableState objects owned by the caller, so the delivery fields read and
 * write the caller's state directly.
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
    onClickCampaignCodeCouponRadioButton: (CampaignCodeCouponRadioButtonState, Int) -> Unit,
    onClickAddressChange: () -> Unit,
    onClickAddressAdjust: () -> Unit,
    onClickSettingUseCampaignCode: () -> Unit,
    onClickSettingUseNanacoPoint: () -> Unit,
    navigateToPaymentError: () -> Unit,
    setScrollPositionAction: G21SetScrollPositionAction,
    scrollState: ScrollState
) {
    // Weight with fill = false lets the Scaffold take at most the space left in the parent Column
    // without forcing it to fill it, so siblings placed after this screen keep their room.
    Scaffold(
        modifier = Modifier.weight(1f, fill = false),
        topBar = {
            TopAppBarType7Green(
                pageTitle = state.getStrRes(resId = StringResourceG21.CS_G21_011)
            )
        },
        content = { paddingValues ->
            when(state.pageLoadingState) {
                // Only Loading and Complete draw anything; any other loading state leaves the
                // content area empty.
                LoadingState.Loading -> LoadingAnimation()
                LoadingState.Complete -> {
                    // imePadding comes before verticalScroll so the keyboard shrinks the scroll
                    // viewport, and fields near the bottom can still be scrolled above it.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues = paddingValues)
                            .imePadding()
                            .verticalScroll(scrollState),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        WholeMessageArea(
                            wholeMessagePattern = state.wholeMessagePattern,
                            shouldShowWholeMessagePattern1 = state.shouldShowWholeMessagePattern1,
                            strResMap = state.strResMap,
                            modifier = Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 24.dp
                            )
                        )
                        // Each message area reports its position through setScrollPositionAction,
                        // so the screen can later scroll to that section's message with this
                        // scrollState. Keep each one directly above the section it belongs to.
                        DeliveryAddressMessageArea(
                            state = state,
                            setDeliveryAddressMessageAreaPosition =
                            setScrollPositionAction.setDeliveryAddressMessageAreaPosition
                        )
                        // Input changes from these fields are also reported through
                        // updateInputFieldState.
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
                            setCutleryRadioButtonState = onClickCutleryRadioButton
                        )
                        PaymentMethodMessageArea(
                            orderBackgroundText1 =
                            state.getStrRes(resId = StringResourceG21.CS_G21_037),
                            orderBackgroundText2 =
                            state.getStrRes(resId = StringResourceG21.CS_G21_038),
                            paymentMethodErrorMessage = state.paymentMethodErrorMessage,
                            navigateToPaymentError = navigateToPaymentError,
                            setPaymentMethodMessageAreaPosition =
                            setScrollPositionAction.setPaymentMethodMessageAreaPosition
                        )
                        // The payment method section draws from its own PaymentMethodAreaUiState,
                        // not from the screen state.
                        PaymentMethodArea(uiState = paymentMethodAreaUiState)

                        // A null balance is shown as "0" followed by the unit text, so the line is
                        // never blank. A balance of 1234 becomes "1,234" plus the unit.
                        NanacoPointMessageArea(
                            orderBackgroundText1 = state.getStrRes(resId = StringResourceG21.CS_G21_047),
                            nanacoPointErrorMessage = state.nanacoPointErrorMessage,
                            orderBackgroundText2 = state.getStrRes(resId = StringResourceG21.CS_G21_048),
                            // nanaco point balance with comma, followed by its unit text
                            possibleGrantingNanacoPointText = (state.orderCustomerInfo.nanacoPointBalance?.withComma
                                    ?: "0") + state.getStrRes(resId = StringResourceG21.CS_G21_049),
                            setNanacoPointMessageAreaPosition = setScrollPositionAction.setNanacoPointMessageAreaPosition
                        )
                        NanacoPointArea(
                            nanacoPointRadioButtonState = state.nanacoPointRadioButtonState,
                            nanacoPointText = state.getStrRes(resId = StringResourceG21.CS_G21_005),
                            possibleUsingPointsText = state.getStrRes(resId = StringResourceG21.CS_G21_006),
                            displayNanacoPointText = state.displayNanacoPointText,
                            settingUsePointsText = state.getStrRes(resId = StringResourceG21.CS_G21_051),
                            onClickNanacoPointRadioButton = onClickNanacoPointRadioButton,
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
                        // The total amount comes last and is drawn from the same screen state as
                        // the sections above it.
                        TotalAmountArea(state = state)
                    }
                }
                else -> {}
            }

        }
    )
}
