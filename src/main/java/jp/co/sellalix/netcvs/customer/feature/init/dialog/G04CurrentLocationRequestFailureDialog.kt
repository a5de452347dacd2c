/*
 * Shows the current-location request failure as a single-button dialog with two centred black
 * messages stacked directly, with no spacer between them. All text, including the button label,
 * comes from the caller, and the back-key and button events go straight to SingleButtonDialog.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme

/**
 * Every string is a required parameter, and only shouldPlayAnimation has a default, which is true.
 */
@Composable
fun G04CurrentLocationRequestFailureDialog(
    dialogMessage1: String,
    dialogMessage2: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike the texts in the G03 dialog, these two leave letterSpacing unset.
            TextByDp(
                text = dialogMessage1,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
            TextByDp(
                text = dialogMessage2,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

@Composable
internal fun PreviewG04CurrentLocationRequestFailureDialog() {
    SevenNowTheme {
        // All strings are empty here, so the dialog frame and button render with no visible text,
        // and shouldPlayAnimation keeps its true default.
        G04CurrentLocationRequestFailureDialog(
            dialogMessage1 = "",
            dialogMessage2 = "",
            buttonText = "",
            onPressBackKey = {},
            onClick = {},
        )
    }
}
