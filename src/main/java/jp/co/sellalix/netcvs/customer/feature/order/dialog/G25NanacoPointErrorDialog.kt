/*
 * Shows an error dialog for an insufficient nanaco point balance by filling SingleButtonDialog's
 * content slot with a bold centered title, a 24dp gap and a centered message. Callers must supply
 * both callbacks, while title, message, button text and the animation flag fall back to the
 * Japanese defaults below.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * The default message uses explicit newlines to fix where the centered text wraps, so a caller
 * that overrides dialogMessage controls its own breaks.
 */
@Composable
fun G25NanacoPointErrorDialog(
    dialogTitle: String = "申し訳ございません。",
    dialogMessage: String = "ポイント残高が不足しています。\n" +
            "該当nanaco番号のポイント残高を\nご確認ください。",
    buttonText: String = "OK",
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Button text, both callbacks and the animation flag are passed through unchanged; this
    // composable adds only the body layout.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(modifier = Modifier
            .fillMaxWidth(1f), verticalArrangement = Arrangement.Top) {
            BoldText(dialogTitle, color = Black, fontSize = 14.dp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(24.dp))
            TextByDp(dialogMessage, color = Black, fontSize = 13.dp, textAlign = TextAlign.Center, lineHeight = 22.dp)
        }
    }
}
@Preview(locale = "ja")
@Composable
private fun PreviewDNanacoPointErrorDialog() {
    // The preview wraps the dialog in SevenNowTheme with no-op callbacks, so it renders the
    // default title, message and button text.
    SevenNowTheme {
        G25NanacoPointErrorDialog(onPressBackKey = {}, onClick = {})
    }
}
