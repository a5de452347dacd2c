/*
 * Shows a one-button dialog with a centered message. The back-key and button callbacks go
 * unchanged to SingleButtonDialog, which supplies the dialog frame and the button.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * 誘導用アドレス変更画面 ダイアログ
 */
@Composable
fun G20InduceAddressChangeDialog(
    dialogMessage: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    SingleButtonDialog(
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
        buttonText = buttonText,
    ) {
        // The Column fills the full dialog width, so centered text is aligned across the dialog
        // rather than within the text's own width.
        Column(
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            TextByDp(
                text = dialogMessage,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Renders the dialog at 360 by 800 dp inside SevenNowTheme with empty callbacks, so nothing
 * happens when it is clicked.
 */
@Preview(widthDp = 360, heightDp = 800)
@Composable
private fun PreviewInduceAddressChangeDialog() {
    SevenNowTheme {
        G20InduceAddressChangeDialog(
            dialogMessage = "住所変更を行うと\uFF0C\uFF0C\uFF0C\uFF0C\uFF0C\nよろしいでしょうか\uFF1F",
            buttonText = "完了",
            onPressBackKey = {},
            onClick = {}
        )
    }
}
