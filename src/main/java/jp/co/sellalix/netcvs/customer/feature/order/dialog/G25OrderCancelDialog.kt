/*
 * Renders an order-cancel confirmation by filling a HorizontalDoubleButtonDialog with a centred
 * title and message. The back-key, negative and positive callbacks are passed straight through, so
 * the caller decides what each action does. All four texts have defaults, so a caller may pass
 * only the three callbacks.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * shouldPlayAnimation defaults to true and is forwarded unchanged to HorizontalDoubleButtonDialog;
 * the preview below sets it to false.
 */
@Composable
fun G25OrderCancelDialog(
    title: String = "注文をキャンセルしますか？",
    dialogMessage: String = "全ての商品がキャンセルされます。",
    negativeButtonText: String = "いいえ",
    positiveButtonText: String = "はい",
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The positive button is given orange here; the negative button keeps the default styling of
    // HorizontalDoubleButtonDialog.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        onPressBackKey = onPressBackKey,
        positiveButtonColor = Orange,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The title is 14 dp and the message is 13 dp, both Black; BoldText and TextByDp
                // take their font size as Dp rather than sp.
                BoldText(
                    text = title,
                    color = Black,
                    fontSize = 14.dp
                )
                // This 24 dp spacer is the only gap between title and message inside the
                // top-arranged, horizontally centred column.
                Spacer(modifier = Modifier.height(24.dp))
                TextByDp(
                    text = dialogMessage,
                    color = Black,
                    fontSize = 13.dp
                )
            }
        }
    )
}

@Preview
@Composable
private fun PreviewOrderCancelDialog() {
    // The preview passes the same texts as the defaults explicitly, with no-op callbacks and
    // animation turned off.
    SevenNowTheme { G25OrderCancelDialog(
        title = "注文をキャンセルしますか？",
        dialogMessage = "全ての商品がキャンセルされます。",
        negativeButtonText = "いいえ",
        positiveButtonText = "はい",
        onPressBackKey = {},
        onClickNegative = {},
        onClickPositive = {},
        shouldPlayAnimation = false
    ) }
}
