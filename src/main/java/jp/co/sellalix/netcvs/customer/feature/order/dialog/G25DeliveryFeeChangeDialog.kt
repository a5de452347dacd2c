/*
 * Shows a one-button dialog telling the user the delivery fee has changed, built on the shared
 * SingleButtonDialog with a green bold title above a centered black message. The text falls back
 * to fixed Japanese strings, and the caller decides all behaviour through the back-key and button
 * callbacks, which are passed through unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * Only the two callbacks are required; title, message and button label use the defaults when
 * omitted, and the default message contains a newline, so it renders on two lines.
 */
@Composable
fun G25DeliveryFeeChangeDialog(
    title: String = "配送料をご確認ください",
    dialogMessage: String = "配送料が変更になりましたので、\nご確認ください。",
    buttonText: String = "閉じる",
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Sets topPadding to 50.dp, whereas the liquor dialog leaves SingleButtonDialog's own default
    // in place.
    SingleButtonDialog(
        buttonText = buttonText,
        shouldPlayAnimation = shouldPlayAnimation,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        topPadding = 50.dp,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //タイトル
            BoldText(
                text = title,
                color = Green,
                fontSize = 14.dp,
                lineHeight = 24.dp
            )
            // A fixed 24.dp gap separates the title from the message.
            Spacer(Modifier.size(24.dp))

            // 内容
            TextByDp(
                text = dialogMessage,
                color = Black,
                fontSize = 13.dp,
                lineHeight = 22.dp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview(group = "Dialog", showBackground = true)
@Composable
private fun PreviewDeliveryFeeChangeDialog() {
    SevenNowTheme {
        // Animation is turned off here, so the preview shows the dialog without it.
        G25DeliveryFeeChangeDialog(
            shouldPlayAnimation = false,
            onPressBackKey = {},
            onClick = {}
        )
    }
}
