/*
 * Shows a two-button dialog whose message and both button labels are passed in as ready strings,
 * not looked up by resource keys. HorizontalDoubleButtonDialog draws the frame and buttons and
 * receives the caller's back-key and button callbacks unchanged. The body is a full-width column
 * holding a single centered Black text. A preview at the end fills the dialog with sample texts.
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
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * 配送先設定ダイアログ
 */
@Composable
internal fun G06DeliveryAddressSetDialog(
    dialogMessage: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Labels and callbacks pass straight through. Which action sits on the negative or the
    // positive button depends only on the caller's arguments.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // The column has no fixed height, so it sizes to the message. Arrangement.Center matters
        // only if the container gives the column more room than the text needs.
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The letter spacing of 0.65.dp is 5% of the 13.dp font size. The 22.dp line height
            // matches the texts in the store-change dialog.
            TextByDp(
                text = dialogMessage,
                color = Black,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

/**
 * The preview uses a sample message with cancel and change button labels, passes no-op callbacks
 * and sets shouldPlayAnimation to false.
 */
@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
        G06DeliveryAddressSetDialog(
            dialogMessage = "配送先の地図を変更すると商品の選択が解除されます。",
            negativeButtonText = "キャンセル",
            positiveButtonText = "変更する",
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
            shouldPlayAnimation = false
        )
    }
}
