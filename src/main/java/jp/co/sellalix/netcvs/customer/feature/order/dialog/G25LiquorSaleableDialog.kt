/*
 * Shows a one-button dialog whose body is a single centered block of caller-supplied text, built
 * on SingleButtonDialog; the message, button label and both callbacks all come from the caller.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import androidx.compose.ui.unit.dp

/**
 * Unlike the fee dialog, dialogMessage and buttonText have no defaults, so every call site must
 * supply both; only shouldPlayAnimation is optional.
 */
@Composable
fun G25LiquorSaleableDialog(
    dialogMessage: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Unlike the fee dialog, no topPadding is passed here, so SingleButtonDialog's own
    // default applies.
    SingleButtonDialog(
        buttonText = buttonText,
        shouldPlayAnimation = shouldPlayAnimation,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
    ) {
        // The message uses Compose's Color.Black rather than the theme's Black, and no lineHeight
        // is given, so TextByDp's default line height applies.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 内容
            TextByDp(
                textAlign = TextAlign.Center,
                text = dialogMessage,
                color = Color.Black,
                fontSize = 13.dp,
            )
        }
    }
}

@Preview(group = "Dialog", showBackground = true)
@Composable
private fun PreviewG25LiquorSaleableDialog() {
    SevenNowTheme {
        // The preview turns animation off and supplies sample text, since the dialog has no
        // defaults for the message or the button label.
        G25LiquorSaleableDialog(
            shouldPlayAnimation = false,
            onPressBackKey = {},
            dialogMessage = "酒類をもどす",
            buttonText = "閉じる",
            onClick = {},
        )
    }
}
