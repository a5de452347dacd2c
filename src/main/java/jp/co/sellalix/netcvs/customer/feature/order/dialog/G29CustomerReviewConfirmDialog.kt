/*
 * Builds a two-button confirmation dialog whose body is one caller-supplied message centred on
 * screen. G29CustomerReviewConfirmDialog passes both button labels, all three callbacks and the
 * animation flag unchanged to HorizontalDoubleButtonDialog. It supplies only the body content, as
 * the trailing lambda. The caller's lambdas decide what each button and the back key do, including
 * whether the dialog goes away. A private preview renders it with sample Japanese text and the
 * animation flag off.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black

/**
 * カスタマーレビュー確認ダイアログ
 */
@Composable
fun G29CustomerReviewConfirmDialog(
    dialogMessage: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Every argument except dialogMessage is forwarded as is, so this composable holds no state
    // and adds no behaviour of its own to the buttons.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TextAlign.Center centres each wrapped line of a long message. The Column's
            // CenterHorizontally only centres the text block as a whole.
            TextByDp(
                text = dialogMessage,
                fontSize = 14.dp,
                color = Black,
                lineHeight = 22.dp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewG29CustomerReviewConfirmDialog() {
    SevenNowTheme {
        // No-op callbacks and shouldPlayAnimation = false let the preview render without any
        // interaction.
        G29CustomerReviewConfirmDialog(
            dialogMessage = "「カスタマーレビュー」を利用しますか？",
            negativeButtonText = "利用しない",
            positiveButtonText = "利用する",
            onPressBackKey = { },
            onClickNegative = { },
            onClickPositive = { },
            shouldPlayAnimation = false,
        )
    }
}
