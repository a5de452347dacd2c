/*
 * Shows a member-info error as a one-button dialog. The message and the button label are both
 * looked up in the caller's string map. The message is drawn centred and black inside the content
 * slot of SingleButtonDialog. Presses of the back key and of the button are passed back to the
 * caller unchanged.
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
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * Single-button error dialog for member info. The button text and message both come from strResMap, so
 * each key used here must be present there. shouldPlayAnimation goes straight to
 * SingleButtonDialog.
 */
@Composable
fun G21MemberInfoErrorDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // The message is looked up once, before SingleButtonDialog is called, so the content lambda
    // only reads this local value.
    val dialogMessage = strResMap.getStrRes(StringResourceG21.CS_G21_082)
    SingleButtonDialog(
        buttonText = strResMap.getStrRes(StringResourceG21.CS_G21_083),
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // Full width plus horizontal centring keeps the centred text in the middle of the dialog
        // body, however long it is.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sizes are given in dp through TextByDp. A line height of 22 dp over 13 dp text
            // leaves space between wrapped lines.
            TextByDp(
                text = dialogMessage,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

/**
 * The preview uses an empty string map and leaves shouldPlayAnimation at its default of true.
 */
@Preview
@Composable
private fun PreviewLoginCheckErrorDialog() {
    // SevenNowTheme wraps the preview so the dialog is drawn inside the app theme.
    SevenNowTheme {
        G21MemberInfoErrorDialog(
            strResMap = mapOf(),
            onPressBackKey = {},
            onClick = {}
        )
    }
}
