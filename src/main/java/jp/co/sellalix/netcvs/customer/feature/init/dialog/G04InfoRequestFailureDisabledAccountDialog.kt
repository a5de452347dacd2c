/*
 * Renders a single-button dialog whose only content is a centered message. The text, the button
 * label and the back-key and click callbacks all come from the caller and are forwarded to
 * SingleButtonDialog without change. The composable holds no state, so the caller decides when it
 * is shown and what each callback does.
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
fun G04InfoRequestFailureDisabledAccountDialog(
    dialogMessage: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The trailing lambda fills the dialog's content slot, while SingleButtonDialog builds the
    // button from buttonText and onClick.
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
private fun PreviewG04InfoRequestFailureDisabledAccountDialog() {
    SevenNowTheme {
        G04InfoRequestFailureDisabledAccountDialog(
            dialogMessage = "会員情報がないため、必要な情報を取得できませんでした。\n連携を解除しますか？",
            buttonText = "連携を解除する",
            onPressBackKey = {},
            onClick = {},
        )
    }
}
