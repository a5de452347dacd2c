/*
 * Shows a one-button notice whose body is a single centred message under a 16dp top gap. The
 * label, back-key handler and click handler go to SingleButtonDialog, so the dialog keeps no state
 * and the caller decides what a press does.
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
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

@Composable
fun G41CorrectPinAddressImpossibleDialog(
    dialogMessage: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // buttonText is passed by position, so it must remain SingleButtonDialog's first parameter.
    SingleButtonDialog(
        buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        Column (
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gap sits above the message, pushing it down from the top of the dialog body.
            Spacer(modifier = Modifier.height(16.dp))

            // No colour is passed here, so TextByDp's own default colour applies.
            TextByDp(
                text = dialogMessage,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

/**
 * Design-time preview in the app theme, private to this file.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewG41CorrectPinAddressImpossibleDialog() {
    SevenNowTheme {
    }
}
