/*
 * Builds a two-button dialog about push notifications, with all four texts looked up by key in the
 * caller's string resource map. The composable forwards the caller's callbacks to
 * HorizontalDoubleButtonDialog: the back key goes to onDismiss, the negative button to
 * closeDialog, and the positive button to settingPushNotification. The body is a 148 dp tall,
 * full-width column that spaces two centered messages evenly. A preview renders the dialog inside
 * the app theme with an empty map and no-op callbacks.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * shouldPlayAnimation defaults to true and is only passed through to the dialog, never read here.
 */
@Composable
fun G21PushNotificationAlertDialog(
    strResMap: Map<StringResource, String>,
    onDismiss: () -> Unit,
    closeDialog: () -> Unit,
    settingPushNotification: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Both messages are resolved before the content lambda, so the lambda reads plain strings.
    val dialogMessage = strResMap.getStrRes(StringResourceG21.CS_G21_059)
    val dialogMessage2 = strResMap.getStrRes(StringResourceG21.CS_G21_060)
    // The positive button uses key CS_G21_137, while the other texts use CS_G21_059 to CS_G21_061.
    HorizontalDoubleButtonDialog(
        negativeButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_061),
        positiveButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_137),
        onPressBackKey = onDismiss,
        onClickNegative = closeDialog,
        onClickPositive = settingPushNotification,
        contentPadding = PaddingValues(2.dp),
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .height(148.dp),
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Both messages share the same styling: black, 13 dp font and 22 dp line height.
                TextByDp(
                    text = dialogMessage,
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
    )
}

@Preview(
    showBackground = true
)
@Composable
private fun PreviewPushNotificationAlertDialog() {
    SevenNowTheme {
        // Because the map is empty, every text shown in the preview comes from however getStrRes
        // handles a missing key.
        G21PushNotificationAlertDialog(
            strResMap = emptyMap(),
            onDismiss = { run {} },
            closeDialog = { run {} },
            settingPushNotification = { run {} },
        )
    }
}
