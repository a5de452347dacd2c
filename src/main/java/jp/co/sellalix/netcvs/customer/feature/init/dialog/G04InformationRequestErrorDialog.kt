/*
 * Shows a single-button dialog whose body stacks two separately supplied messages, centered one
 * above the other, in identical black 13.dp text. SingleButtonDialog owns the button, the back-key
 * callback and the animation flag, which are passed straight through. A private preview renders it
 * with sample strings inside the app theme.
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
 * The first three parameters are all Strings, and the preview passes them by position. Reordering
 * them would still compile but would silently swap which text appears where.
 */
@Composable
fun G04InformationRequestErrorDialog(
    dialogMessage1: String,
    dialogMessage2: String,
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
        // fillMaxWidth(1f) combined with CenterHorizontally centers each text across the dialog's
        // full width. Arrangement.Top packs both texts at the top with no added space between
        // them.
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextByDp(
                text = dialogMessage1,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
            // The second message follows the first with no spacer, so the 22.dp line heights alone
            // separate them.
            TextByDp(
                text = dialogMessage2,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

@Preview
@Composable
private fun PreviewG04InformationRequestErrorDialog() {
    SevenNowTheme {
        G04InformationRequestErrorDialog(
            "個人情報取得に失敗しました",
            "ＥＤコード：4004",
            "cancel",
            onPressBackKey = {},
            onClick = {}
        )
    }
}
