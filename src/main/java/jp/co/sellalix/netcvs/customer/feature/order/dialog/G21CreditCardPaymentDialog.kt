/*
 * Shows the credit-card payment details in the same two-button dialog shell as the code-payment
 * dialog. The body has only a title and one message, with no fixed-height area, so the dialog's
 * height follows the length of the message. All callbacks and the animation flag pass through to
 * HorizontalDoubleButtonDialog unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * クレジットカード決済詳細ダイアログ
 */
@Composable
fun G21CreditCardPaymentDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The title, message and button keys are the same ones the code-payment dialog uses, so
    // changing those strings changes both dialogs.
    val title = strResMap.getStrRes(StringResourceG21.CS_G21_093)
    val dialogMessage = strResMap.getStrRes(StringResourceG21.CS_G21_094)
    val negativeButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_097)
    val positiveButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_098)

    // The button order and the orange positive button match the code payment dialog.
    HorizontalDoubleButtonDialog(
        onPressBackKey = onPressBackKey,
        negativeButtonText = negativeButtonText,
        positiveButtonColor = Orange,
        positiveButtonText = positiveButtonText,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // The message comes straight after the 24dp spacer. A longer message makes the dialog
        // taller instead of moving text inside a fixed area.
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            TextByDp(
                text = title,
                color = Black,
                fontSize = 14.dp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.dp,
            )
            Spacer(modifier = Modifier.height(24.dp))
            // No colour is given here, unlike the title's Black, so this text uses TextByDp's
            // default colour. The text is centred within the full-width column.
            TextByDp(
                text = dialogMessage,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

/**
 * The preview leaves out shouldPlayAnimation, so it renders with the default value of true and an
 * empty string map.
 */
@Composable
@Preview
private fun PreviewCreditCardPaymentDialog() {
    SevenNowTheme {
        G21CreditCardPaymentDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
        )
    }
}
