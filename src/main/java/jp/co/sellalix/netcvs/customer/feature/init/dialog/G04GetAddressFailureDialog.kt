/*
 * Shows a one-button dialog with a centered message. The caller supplies the message, the button
 * label and both callbacks, which are passed unchanged to SingleButtonDialog, and the message is
 * drawn inside that dialog's content slot. A preview renders the dialog with sample text inside
 * the app theme.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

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
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black

@Composable
fun G04GetAddressFailureDialog(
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
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The 13dp font with a 22dp line height leaves 9dp of extra spacing on each line, and
            // each \n in the message starts a new centered line.
            TextByDp(
                text = dialogMessage,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewG04GetAddressFailureDialog() {
    SevenNowTheme {
        G04GetAddressFailureDialog(
            dialogMessage = "会員情報がないため、必要な情報を取得できませんでした。\n連携を解除しますか？",
            buttonText = "連携を解除する",
            onPressBackKey = {},
            onClick = {},
        )
    }
}
