/*
 * Shows a one-button modal with a bold green title, a fixed gap and a centered message, built on
 * the shared SingleButtonDialog. It takes separate onPressBackKey and onClick callbacks, so the
 * caller can handle the back key and the button differently. Both callbacks and
 * shouldPlayAnimation are forwarded as given, and no state is held here. A preview renders it
 * inside the app theme and a Scaffold with sample text.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Green
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
fun G20DeliveryFeeChangeDialog(
    title: String,
    dialogMessage: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title is 14 dp bold green, one dp larger than the 13 dp message. The 24 dp
                // Spacer below keeps the two apart.
                BoldText(
                    text = title,
                    color = Green,
                    fontSize = 14.dp
                )
                Spacer(modifier = Modifier.height(24.dp))
                // No lineHeight is passed here, so line spacing for the message is left to
                // TextByDp's default.
                TextByDp(
                    text = dialogMessage,
                    color = Color.Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewDeliveryFeeChangeDialog() {
    SevenNowTheme {
        Scaffold {
            // Preview data: the message contains a line break, which shows how TextAlign.Center
            // lays out each line. Both callbacks are no-ops.
            G20DeliveryFeeChangeDialog(
                title = "delivery fee has been changed 1.",
                dialogMessage = "配送料が変更になりました。\n変更後の配送料でよろしければ注文を確定してください。",
                buttonText = "OK",
                onPressBackKey = {},
                onClick = {}
            )
        }
    }
}
