/*
 * Shows a one-button dialog with a centered black message. Both the back key and the button call
 * the same onDismiss, so every way out of the dialog takes the same path.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * 酒類商品削除 ダイアログ
 */
@Composable
fun G20LiquorDeleteDialog(
    dialogMessage: String,
    buttonText: String,
    onDismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Passing onDismiss to both onPressBackKey and onClick means the caller cannot tell a back
    // press from a button tap.
    SingleButtonDialog(
        onPressBackKey = onDismiss,
        onClick = onDismiss,
        shouldPlayAnimation = shouldPlayAnimation,
        buttonText = buttonText,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            TextByDp(
                text = dialogMessage,
                fontSize = 13.dp,
                color = Black,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

/**
 * The newline in the sample message shows how the two lines wrap and center.
 */
@Preview(widthDp = 360, heightDp = 800)
@Composable
private fun PreviewCigaretteDeleteDialog() {
    SevenNowTheme {
        G20LiquorDeleteDialog(
            dialogMessage = "洋菓子の取置き\n商品がありません",
            buttonText = "OK",
            onDismiss = {}
        )
    }
}
