/*
 * Shows a two-button confirmation dialog whose body stacks two caller-supplied messages: a bold
 * black first message, a 20dp gap, then a smaller red second message. Button labels, the back-key
 * and click callbacks and the animation flag pass straight through to
 * HorizontalDoubleButtonDialog, so the caller owns all dismissal and click handling. The only
 * button styling fixed here is the Orange positive button.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red

/**
 * 配送先確認ダイアログ
 * @param [shouldPlayAnimation] Animation Flag
 */
@Composable
fun DeliveryDestinationEntranceConfirmDialog(
    dialogMessage1: String,
    dialogMessage2: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // The trailing lambda becomes the dialog body. The negative button color is not passed, so it
    // takes HorizontalDoubleButtonDialog's default.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        positiveButtonColor = Orange,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // Children are placed at the start of a full-width column, and each text's
        // TextAlign.Center centers its lines.
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The first message may hold embedded newlines (the preview passes three lines), so
            // the 24dp line height spaces those lines.
            BoldText(
                text = dialogMessage1,
                lineHeight = 24.dp,
                fontSize = 14.dp,
                color = Black,
                textAlign = TextAlign.Center
            )

            // A fixed 20dp gap keeps the red second message visually apart from the first.
            Spacer(modifier = Modifier.height(20.dp))

            TextByDp(
                text = dialogMessage2,
                lineHeight = 22.dp,
                fontSize = 13.dp,
                color = Red,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The preview renders with sample text and empty callbacks, so its buttons do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewDeliveryDestinationEntranceConfirmDialog() {
    SevenNowTheme {
        DeliveryDestinationEntranceConfirmDialog(
            dialogMessage1 = "サンプル様\n" +
                    "見本区架空町１丁目２番地３\n" +
                    "サンプルハイム１０１\n",
            dialogMessage2 = "ご登録を解除しますか？",
            negativeButtonText = "いいえ",
            positiveButtonText = "はい",
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {}
        )
    }
}
