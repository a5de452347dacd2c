/*
 * Shows a store-change confirmation built on the shared two-button dialog, with three
 * caller-supplied messages stacked and centred in the dialog body. Button labels, the back-key
 * handler and both click handlers go straight to HorizontalDoubleButtonDialog, so the dialog holds
 * no state and leaves every outcome to the caller. The middle message is drawn in red and the
 * outer two in black, with equal 16dp gaps between them.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
fun G06StoreChangeDialog(
    dialogMessage1: String,
    dialogMessage2: String,
    dialogMessage3: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // All three callbacks are forwarded unchanged. Unless the caller passes false,
    // shouldPlayAnimation keeps its default of true.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // The column fills the dialog width, so centring each text horizontally lines the messages
        // up on one axis.
        Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // All three texts share size 13, letter spacing 0.65 and line height 22 in dp. Only
            // the colour changes, so a new message should copy these values to match.
            TextByDp(
                text = dialogMessage1,
                color = Black,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Red sets this line apart from the black lines above and below it.
            TextByDp(
                text = dialogMessage2,
                color = Red,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )

            Spacer(modifier = Modifier.height(16.dp))

            TextByDp(
                text = dialogMessage3,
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
 * Design-time preview inside the app theme; it is private, so only the preview tooling refers to
 * it.
 */
@Preview(showBackground = true)
@Composable
private fun Preview() {
    SevenNowTheme {
    }
}
