package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.sellalix.netcvs.customer.core.model.LoadingState
import jp.co.sellalix.netcvs.customer.core.model.PurchaseConfirmCartInfo
import jp.co.sellalix.netcvs.customer.core.model.previewG21BoxCouponInfo
import jp.co.sellalix.netcvs.customer.core.model.previewG21BoxCouponInfo2
import jp.co.sellalix.netcvs.customer.core.model.previewG21BoxCouponInfo3
import jp.co.sellalix.netcvs.customer.core.model.previewOrderCustomerInfo
import jp.co.sellalix.netcvs.customer.core.model.previewReCalcTotalBean
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.component.NanacoPointRadioButtonState
import jp.co.sellalix.netcvs.customer.feature.order.component.previewPaymentMethodAreaUiState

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
            // Both string maps are merged with +, so for a key present in both, the G93 map's text
            // is used. The auth and reauth states are set to Error alongside two error messages,
            // so those error paths render at the same time.
            val uiState = G21PurchaseConfirmUiState(
                stringResource = previewStringResourceG21Map + previewStringResourceG93Map,
                loadingState = LoadingState.Complete,
                customerInfo = previewOrderCustomerInfo.copy(
                    cartInfo = PurchaseConfirmCartInfo(
                        isRecalculated = false,
                        reCalcTotalBean = previewReCalcTotalBean,
                    ),
                ),
                customerReportInfo = previewG93CustomerReport,
                nanacoMobilePhoneState = MobilePhoneState.Normal,
                nanacoAuthMobilePhoneState = MobilePhoneState.Error,
                nanacoReauthMobilePhoneState = MobilePhoneState.Error,
                selectNanacoPointRadioButtonState = NanacoPointRadioButtonState.SelectUsePoint,
                errorMessages =
                    listOf(
                        "ポイント利用対象金額を超えています。",
                        "利用するnanacoポイントの変更をお願いします",
                    ),
                sellCouponInfoList =
                    listOf(
                        previewG21BoxCouponInfo,
                        previewG21BoxCouponInfo2,
                        previewG21BoxCouponInfo3,
                    ),
            )
            val paymentState = previewPaymentMethodAreaUiState
            // remember keeps each field's value across recomposition. The screen receives the
            // MutableState itself, so it can write user input back into it. The email fields start
            // empty, while agreed starts true.
            val firstName = remember { mutableStateOf("ヤマダ") }
            val lastName = remember { mutableStateOf("タロウ") }
            val phone = remember { mutableStateOf("080") }
            val email = remember { mutableStateOf("") }
            val emailConfirm = remember { mutableStateOf("") }
            val agreed = remember { mutableStateOf(true) }

            // ScrollState(scrollPosition) sets the initial scroll offset in pixels, so the same
            // body can open at different positions of the screen. All callbacks do nothing here.
            G21PurchaseConfirmScreen(
                state = uiState,
                paymentState = paymentState,
                firstName = firstName,
                lastName = lastName,
                phone = phone,
                email = email,
                emailConfirm = emailConfirm,
                agreed = agreed,
                onSelectCardAndCodeCredit = {},
                onOpenUrl = {},
                onCouponAmountClicked = {},
                onChoosePointChanged = { _ -> },
                onClickBackButton = {},
                onTapSendButton = {},
                onNanacoAuthenticationSettingClicked = {},
                onOpenSuggestInputNanacoScreen = {},
                onRemoveNanacoNumber = {},
                setScrollPositionAction = previewG21SetScrollPositionAction,
                initialScroll = ScrollState(scrollPosition),
            )
        }
    }
}
