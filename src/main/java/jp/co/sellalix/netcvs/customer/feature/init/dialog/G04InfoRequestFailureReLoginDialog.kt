/*
 * Shows a single-button dialog whose body is one centered block of black text. Framing, the
 * button, back-key handling and the optional entry animation are all delegated to
 * SingleButtonDialog, while the caller supplies the text and both callbacks. A private preview
 * renders it with sample text inside the app theme.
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
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * shouldPlayAnimation goes to SingleButtonDialog unchanged and is true when the caller omits it.
 */
@Composable
fun G04InfoRequestFailureReLoginDialog(
    dialogMessage: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One string can span several lines, because embedded "\n" breaks are kept, as the
            // preview shows. Font size and line height are given as dp values, and the 22.dp line
            // height sets the spacing between those lines.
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
private fun PreviewG04InfoRequestFailureReLoginDialog() {
    SevenNowTheme {
        // The preview omits shouldPlayAnimation, so it renders with the default value of true.
        G04InfoRequestFailureReLoginDialog(
            "S4300 個人情報取得に失敗しました\nＥＤコード：4019",
            "再ログインへ",
            onPressBackKey = {},
            onClick = {})
    }
}
