/*
 * Shows a two-button confirmation dialog whose only content is a bold black title. Every text and
 * all three callbacks must come from the caller, and shouldPlayAnimation is the only argument with
 * a default. Layout and button handling are passed to HorizontalDoubleButtonDialog, with the
 * centered column as its trailing content lambda.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import androidx.compose.ui.unit.dp

/**
 * The back key has a callback separate from the negative button, so a caller that wants back to
 * act as cancel must pass the same action to both.
 */
@Composable
fun G25CreditCardPaymentOrderConfirmDialog(
    title: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Only the positive button gets its own color (orange). Swapping the two callbacks would swap
    // the actions without swapping that style.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonColor = Orange,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            // No lineHeight is passed here, so BoldText's own default for it applies.
            BoldText(text = title, color = Black, fontSize = 14.dp)
        }
    }
}

@Preview
@Composable
private fun PreviewCreditCardPaymentOrderConfirmDialog() {
    // The preview wraps the dialog in the app theme so colors resolve as they do at runtime, and
    // its callbacks do nothing.
    SevenNowTheme {
        G25CreditCardPaymentOrderConfirmDialog(
            title = "このご注文で変更しますか？",
            negativeButtonText = "キャンセル",
            positiveButtonText = "この注文で変更",
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {}
        )
    }
}
