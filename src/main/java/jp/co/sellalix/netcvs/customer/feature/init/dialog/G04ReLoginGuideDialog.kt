/*
 * Shows a two-button dialog with one centered black message. The back key and the negative button
 * both call onDismiss, so pressing back acts like the negative choice. Only the positive button
 * calls navigateToG83Login. shouldPlayAnimation defaults to true.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black

import androidx.compose.ui.text.style.TextAlign


@Composable
fun G04ReLoginGuideDialog(
    dialogMessage: String,
    negativeButtonText: String,
    positiveButtonText: String,
    navigateToG83Login: () -> Unit,
    onDismiss: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The same onDismiss lambda is wired to both onPressBackKey and onClickNegative, so a caller
    // cannot tell these two exits apart.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onDismiss,
        onClickNegative = onDismiss,
        onClickPositive = navigateToG83Login,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A message longer than one line wraps, or breaks at explicit newlines, and stays
                // centered at 22dp line height.
                TextByDp(
                    text = dialogMessage,
                    fontSize = 13.dp,
                    color = Black,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp,
                )
            }
        }
    )
}


/**
 * Previews the dialog in SevenNowTheme; the positive callback is passed by position and onDismiss
 * by name, both as no-ops.
 */
@Composable
private fun PreviewG04ReLoginGuideDialog() {
    SevenNowTheme {
        G04ReLoginGuideDialog(
            "セッションが切れましたので\n最初からやり直します。",
            "キャンセル",
            "OK",
            {},
            onDismiss = {}
        )
    }
}
