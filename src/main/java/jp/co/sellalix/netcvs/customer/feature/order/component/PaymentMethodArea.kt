/*
 * Renders the payment choice for purchase confirm from one PaymentMethodAreaUiState, which carries
 * both the texts and the callbacks. A credit-card reorder skips straight to two fixed texts;
 * otherwise a selectable group lists credit card first and then the three code payments in a fixed
 * order, each through the shared PaymentMethodRow. Choosing a row only reports a
 * PaymentMethodRadioButtonState back through onClickPaymentMethodRadioButton; which row shows as
 * selected comes from the state on the next composition. The preview state and preview function
 * exist only for design-time rendering.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.domain.usecase.getPreviewPaymentText
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SafeRadioButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.extension.safeSelectable
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.LightRed
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.R

/**
 * 支払い方法選択エリア（G21 購入確認・G26 支払い方法変更）
 *
 * A reorder paid by credit card only shows the fixed reorder texts. Otherwise one radio row per
 * payment method: credit card (its saved cards with the security-code input, and the card
 * subscribe button), PayPay, d払い and au PAY. A method whose label is empty is not offered. The
 * selected code payment turns light red when the last code payment failed.
 */
@Composable
fun PaymentMethodArea(uiState: PaymentMethodAreaUiState) {
    // The reorder case returns before any radio rows are drawn, so no payment method can be
    // changed there.
    if (uiState.isReorderByCreditCard) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp)) {
            BoldText(uiState.reorderText, color = Black, fontSize = 13.dp, lineHeight = 20.dp)
            Spacer(Modifier.height(8.dp))
            TextByDp(uiState.reorderCreditCardText, color = Black, fontSize = 13.dp, lineHeight = 20.dp)
        }
        return
    }
    val text = uiState.paymentText
    // selectableGroup groups the rows for accessibility, so they are announced as one radio group.
    Column(Modifier.fillMaxWidth().selectableGroup()) {
        if (text.creditCardText.isNotEmpty()) {
            // Credit card gets no logo (a null icon) and never gets the error tint, unlike the
            // code payments below.
            PaymentMethodRow(text.creditCardText, null, uiState.isSelectedCreditCard, false) {
                uiState.onClickPaymentMethodRadioButton(PaymentMethodRadioButtonState.SelectCreditCard)
            }
            // The card list, subscribe button and notice expand under the row only while credit
            // card is selected, indented 36 dp on the start side.
            if (uiState.isSelectedCreditCard) {
                Column(Modifier.padding(start = 36.dp, end = 20.dp)) {
                    // Null entries in inputtedCreditCvvList become empty strings, so a card with
                    // no code typed yet shows an empty field; the preview's listOf("12", null)
                    // becomes ["12", ""].
                    AllCreditCardRadioButton(
                        creditCardClientLockFlg = uiState.creditCardClientLockFlg,
                        allCreditCardStateAndTextInfo = uiState.allCreditCardStateAndTextInfo,
                        updateSelectedCreditCard = { uiState.updateSelectedCreditCard(it) },
                        onClickCvvHelpIcon = uiState.onClickCvvHelpIcon,
                        onChangeCreditCvv = { cvv, index -> uiState.onChangeCreditCvv(cvv, index) },
                        inputtedCreditCvvList = uiState.inputtedCreditCvvList.map { it ?: "" },
                    )
                    Divider()
                    Spacer(Modifier.height(16.dp))
                    NavigateButton(uiState.creditCardSubscribeButtonText, uiState.onClickSubscribeCreditCard)
                    Spacer(Modifier.height(8.dp))
                    TextByDp(uiState.sevenIdAccountServiceNavigateText, color = Black, fontSize = 11.dp, lineHeight = 18.dp)
                    Spacer(Modifier.height(16.dp))
                }
            }
        }
        // Each triple holds a label, a logo and the state that the row stands for; filtering on an
        // empty label drops that method entirely, including the divider before it.
        listOf(
            Triple(text.payPayText, R.drawable.common_img_paypay, PaymentMethodRadioButtonState.SelectPayPay),
            Triple(text.dPayText, R.drawable.common_img_dbarai, PaymentMethodRadioButtonState.SelectDPay),
            Triple(text.auPayText, R.drawable.common_img_aupay, PaymentMethodRadioButtonState.SelectAuPay),
        ).filter { it.first.isNotEmpty() }.forEach { (label, icon, state) ->
            Divider()
            // Selection is equality with the stored radio state, so at most one of the three code
            // payments shows as selected.
            val isSelected = uiState.paymentRadioButtonState == state
            // isCodePaymentError tints only the selected code row; for example, an error while
            // PayPay is selected leaves the d払い and au PAY rows transparent.
            PaymentMethodRow(label, painterResource(icon), isSelected, isSelected && uiState.isCodePaymentError) {
                uiState.onClickPaymentMethodRadioButton(state)
            }
        }
    }
}

/**
 * One payment method: radio button, optional logo and label; the whole row is the tap target.
 */
@Composable
private fun PaymentMethodRow(
    label: String,
    icon: Painter?,
    isSelected: Boolean,
    isError: Boolean,
    onClick: () -> Unit,
) {
    // The background is applied before the padding, so the light red covers the whole row
    // including its padding; safeSelectable on the full-width row makes all of it the tap target.
    Row(
        modifier = Modifier
            .background(if (isError) LightRed else Color.Transparent)
            .fillMaxWidth()
            .safeSelectable(selected = isSelected, role = Role.RadioButton, onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick is null, so the radio itself takes no clicks and the row's selectable handles
        // them alone; both colours are Green, so selection is shown only by the filled dot.
        SafeRadioButton(
            selected = isSelected,
            onClick = null,
            modifier = Modifier.size(20.dp),
            colors = RadioButtonDefaults.colors(selectedColor = Green, unselectedColor = Green),
        )
        Spacer(Modifier.width(16.dp))
        // Without an icon, both the logo and its 8 dp spacer are skipped, so the label follows the
        // 16 dp gap directly.
        icon?.let {
            // The logo carries the label as its content description and keeps its own colours
            // through the Unspecified tint.
            Icon(painter = it, contentDescription = label, modifier = Modifier.height(24.dp), tint = Color.Unspecified)
            Spacer(Modifier.width(8.dp))
        }
        TextByDp(text = label, color = Black, fontSize = 13.dp)
    }
}

/** Preview state: two saved cards, the first one selected with its security code being typed. */
val previewPaymentMethodAreaUiState = PaymentMethodAreaUiState(
    isReorderByCreditCard = false,
    isCodePaymentError = false,
    creditCardClientLockFlg = false,
    allCreditCardStateAndTextInfo = listOf(
        CreditCardStateAndTextInfo(
            creditCardState = CreditCardRadioButtonState.Normal,
            blandNameAndLastFourDigits = "VISA ****1234",
            customerName = "TARO SEVEN",
            expirationDate = "12/30",
            cvvText = "セキュリティコード",
            cvvRequiredMark = "必須",
            cvvCautionWording = "カード裏面の3桁または4桁の数字",
            isSelected = true,
        ),
        CreditCardStateAndTextInfo(
            creditCardState = CreditCardRadioButtonState.UnableToUse,
            unAvailable = "有効期限切れ",
            blandNameAndLastFourDigits = "JCB ****5678",
            customerName = "TARO SEVEN",
            expirationDate = "01/24",
            cvvText = "セキュリティコード",
            cvvRequiredMark = "必須",
            cvvCautionWording = "カード裏面の3桁または4桁の数字",
        ),
    ),
    inputtedCreditCvvList = listOf("12", null),
    paymentRadioButtonState = PaymentMethodRadioButtonState.SelectCreditCard,
    onClickPaymentMethodRadioButton = {},
    updateSelectedCreditCard = {},
    onClickSubscribeCreditCard = {},
    onClickCvvHelpIcon = {},
    onChangeCreditCvv = { _, _ -> },
    paymentText = getPreviewPaymentText(),
    sevenIdAccountServiceNavigateText = "※アカウントサービスに遷移します。",
    creditCardSubscribeButtonText = "クレジットカードを登録する",
    reorderText = "前回と同じお支払い方法でご注文します。",
    reorderCreditCardText = "クレジットカード VISA ****1234",
)

/**
 * Renders one PaymentMethodArea for each value supplied by PreviewPaymentMethodAreaData, inside
 * SevenNowTheme so the theme colours apply.
 */
@ComponentPreview
@Composable
private fun PreviewPaymentMethodArea(
    @PreviewParameter(PreviewPaymentMethodAreaData::class) uiState: PaymentMethodAreaUiState,
) {
    SevenNowTheme { PaymentMethodArea(uiState) }
}
