/*
 * Shows a single-button error dialog with one red, centered message and a button labelled from the
 * caller's resource map. The caller owns all behavior: the back-key and button callbacks go
 * straight to SingleButtonDialog unchanged, and this code keeps no state of its own. A private
 * preview renders the dialog inside SevenNowTheme with an empty map, no-op callbacks and the
 * animation turned off.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * shouldPlayAnimation defaults to true, so callers get the dialog animation unless they pass
 * false, as the preview does.
 */
@Composable
fun G21OrderStatusErrorDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Both strings come from the resource map passed in: 084 is the body text and 085 is the
    // button text.
    val dialogMessage = strResMap.getStrRes(StringResourceG21.CS_G21_084)
    val title = strResMap.getStrRes(StringResourceG21.CS_G21_085)
    SingleButtonDialog(
        buttonText = title,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                TextByDp(
                    text = dialogMessage,
                    color = Red,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
            }
        }
    )
}

@Composable
private fun PreviewOrderStatusErrorDialog() {
    SevenNowTheme {
        G21OrderStatusErrorDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false
        )
    }
}
