/*
 * Shows an error dialog telling the user that nanaco points cannot be used and asking them to
 * remove the points applied. It is built on SingleButtonDialog with the same title, spacing and
 * font sizes as the insufficient-balance dialog in this package. Only the default message differs;
 * the two callbacks are required and every other argument has a default.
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
 * The hard newlines in the default message decide where the centered lines break, so any change to
 * the wording should be checked against the dialog width.
 */
@Composable
fun G25NanacoPointErrorOtherDialog(
    dialogTitle: String = "申し訳ございません。",
    dialogMessage: String = "nanacoポイントが利用できません。\n" +
            "利用するポイントの削除をお願い\nいたします。",
    buttonText: String = "OK",
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Button text, callbacks and the animation flag go to SingleButtonDialog unchanged.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // Column spans the full width so the centered title and message line up inside the dialog's
        // padding.
        Column(modifier = Modifier
            .fillMaxWidth(1f), verticalArrangement = Arrangement.Top) {
            BoldText(dialogTitle, color = Black, fontSize = 14.dp, textAlign = TextAlign.Center)
            Spacer(modifier = Modifier.height(24.dp))
            // A 22dp line height on 13dp text adds spacing between the hard-wrapped message lines.
            TextByDp(dialogMessage, color = Black, fontSize = 13.dp, textAlign = TextAlign.Center, lineHeight = 22.dp)
        }
    }
}
@Preview(locale = "ja")
@Composable
private fun PreviewDNanacoPointErrorOtherDialog() {
    // The preview supplies no-op callbacks inside SevenNowTheme, so only the default texts are
    // shown.
    SevenNowTheme {
        G25NanacoPointErrorOtherDialog(onPressBackKey = {}, onClick = {})
    }
}
