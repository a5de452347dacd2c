/*
 * Shows a single-button dialog with a bold title above a message, where every piece of text,
 * including the button label, arrives as a ready-made string. Nothing is looked up or remembered
 * here. The caller decides all the wording and receives back-key and button presses through the
 * two callbacks, which go to SingleButtonDialog unchanged.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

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
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black

/**
 * Only shouldPlayAnimation has a default (true), and it is forwarded as is. Callers pass it only
 * when they need a value other than true.
 */
@Composable
fun G05PostalCodeMismatchDialog(
    dialogMessage: String,
    dialogTitle: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    SingleButtonDialog(
        buttonText = buttonText,
        shouldPlayAnimation = shouldPlayAnimation,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // The title is set at 14dp bold against the message's 13dp. Both are centred and
                // share the same 22dp line height.
                BoldText(
                    text = dialogTitle,
                    color = Black,
                    fontSize = 14.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )

                // A fixed 24dp gap separates the title from the message, and it is the only
                // spacing inside the column.
                Spacer(modifier = Modifier.height(24.dp))

                TextByDp(
                    text = dialogMessage,
                    color = Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewG05PostalCodeMismatchDialog() {
    SevenNowTheme {
        // The preview supplies placeholder literals for every text parameter, since none of them
        // has a default value.
        G05PostalCodeMismatchDialog(
            dialogTitle = "Example Dialog Title",
            dialogMessage = "Example Dialog Message",
            buttonText = "Button",
            onPressBackKey = {},
            onClick = {}
        )
    }
}
