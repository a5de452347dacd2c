/*
 * Shows a store-closed error as a single-button dialog. The caller passes the resolved message,
 * the button label and both callbacks. This function only forwards them to SingleButtonDialog and
 * lays out the message as red, centred text.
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
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * 購入時確認_該当店舗休業エラーダイアログ
 *
 */
@Composable
fun G21StoreClosedCheckErrorDialog(
    errorMessage: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Back-key and button presses arrive through separate callbacks, so the caller decides what
    // each one does. shouldPlayAnimation is passed through unchanged and defaults to true.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The message is the dialog's only content. TextAlign.Center centres wrapped lines
            // within the text, while the Column's alignment centres the text block itself.
            TextByDp(
                text = errorMessage,
                color = Red,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

@Composable
@Preview
private fun PreviewStoreClosedCheckErrorDialog() {
    SevenNowTheme {
        // The preview uses literal strings and no-op callbacks, and leaves shouldPlayAnimation at
        // its default.
        G21StoreClosedCheckErrorDialog(
            errorMessage = "本日は23:00よりのサービス停止を行います。",
            buttonText = "確認しました",
            onPressBackKey = {},
            onClick = {}
        )
    }
}
