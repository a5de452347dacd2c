/*
 * Shows a single-button dialog whose body is three caller-supplied messages stacked in a centered
 * column. The first is bold black, the second red and the third plain black, with a 16dp gap
 * between each pair. All text, the back-key handler and the button handler are passed straight
 * through to SingleButtonDialog. shouldPlayAnimation defaults to true.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.style.TextAlign


@Composable
fun G04NoStoreAvailableDialog(
    dialogMessage1: String,
    dialogMessage2: String,
    dialogMessage3: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // onPressBackKey and onClick stay separate, so the back key and the button can trigger
    // different actions.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Bold weight is used only here, setting the first message apart from the two
                // below it.
                TextByDp(
                    text = dialogMessage1,
                    fontSize = 13.dp,
                    color = Black,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // Red is the only non-black color in the dialog, so the middle message stands out.
                TextByDp(
                    text = dialogMessage2,
                    fontSize = 13.dp,
                    color = Red,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp,
                )
                Spacer(modifier = Modifier.height(16.dp))
                // All three messages share a 13dp size and 22dp line height, so only weight and
                // color tell them apart.
                TextByDp(
                    text = dialogMessage3,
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
 * Renders the dialog in SevenNowTheme with sample text and no-op callbacks; the second sample
 * shows that a message may carry an explicit newline.
 */
@Composable
private fun PreviewG04NoStoreAvailableDialog() {
    SevenNowTheme {
        G04NoStoreAvailableDialog(
            "いつもサンプルストアをご利用いただきありがとうございます。",
            "ただいま現在ご利用いただけませんので\n一度サンプルストアトップ画面へ戻ります。",
            "大変お手数をお掛けして申し訳ございません。",
            "TOP画面へ戻る",
            onPressBackKey = {},
            onClick = {},
        )
    }
}
