/*
 * Shows a single-button error dialog whose message is drawn in red and centered. The caller
 * supplies both the message and the button label. The back key and the button tap go to separate
 * callbacks, both forwarded unchanged to SingleButtonDialog. A preview renders the dialog inside
 * the app theme with sample text and no-op callbacks.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import androidx.compose.ui.unit.dp

/**
 * shouldPlayAnimation defaults to true and is only passed through to SingleButtonDialog.
 */
@Composable
fun G21ReceptionErrorDialog(
    errorMessage: String,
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
                modifier = Modifier.fillMaxWidth(1.0f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The font size and line height are given in dp through TextByDp, the same 13 and
                // 22 used by the push notification dialog.
                TextByDp(
                    text = errorMessage,
                    color = Red,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
            }
        }
    )
}

@Preview(
    showBackground = true
)
@Composable
private fun PreviewReceptionErrorDialog() {
    SevenNowTheme {
        // The long mixed-script sample message shows how the centered red text wraps across the
        // full width.
        G21ReceptionErrorDialog(
            errorMessage = "接口エラー很不幸，接口错误：S1234 サンプルストアのサインアウトに失敗しました。",
            buttonText = "空空空い",
            onPressBackKey = { run {} },
            onClick = { run {} }
        )
    }
}
