/*
 * Shows an order-detail error as a one-button dialog whose red message joins two looked-up strings
 * onto separate lines. The button press goes to popBackStackWithG20ErrorCodeFromG21, while the
 * back key goes to the separate onPressBackKey. The caller therefore decides whether the two paths
 * lead to the same place.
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
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * Takes the same string map and animation flag as the member-info dialog, but its button callback
 * is named for navigation instead of a plain click.
 */
@Composable
fun G21OrderDetailErrorDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    popBackStackWithG20ErrorCodeFromG21: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // For example, if the two keys map to "A" and "B", the message is "A\nB", which shows as two
    // centred lines.
    val dialogMessage = strResMap.getStrRes(StringResourceG21.CS_G21_086) + "\n" +
            strResMap.getStrRes(StringResourceG21.CS_G21_087)
    SingleButtonDialog(
        buttonText = strResMap.getStrRes(StringResourceG21.CS_G21_088),
        onPressBackKey = onPressBackKey,
        onClick = popBackStackWithG20ErrorCodeFromG21,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The text is red here, unlike the black member-info message, but keeps the same 13 dp
            // size and 22 dp line height.
            TextByDp(
                text = dialogMessage,
                color = Red,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

/**
 * The preview uses an empty map and no-op callbacks, so only the layout is shown.
 */
@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
        G21OrderDetailErrorDialog(
            strResMap = mapOf(),
            onPressBackKey = {},
            popBackStackWithG20ErrorCodeFromG21 = {}
        )
    }
}
