/*
 * Asks the user what to do after an order failure, using a two-button dialog. It shows a bold
 * title and a centred message above a negative and a positive button, and every text comes from
 * the string map. The negative button navigates to G20 without restore, and the positive button
 * closes the dialog with restore. The back key calls onDismiss, a third path kept apart from both
 * buttons. The dialog holds no state of its own, so each choice does only what the caller's lambda
 * does.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21
import androidx.compose.foundation.layout.Spacer

@Composable
fun G21OrderFailureNotificationDialog(
    strResMap: Map<StringResource, String>,
    onDismiss: () -> Unit,
    navigateToG20ScreenWithoutRestore: () -> Unit,
    closeDialogWithRestore: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Four keys are read in order: 089 for the title, 090 for the message, 091 for the negative
    // label and 092 for the positive label.
    val title = strResMap.getStrRes(StringResourceG21.CS_G21_089)
    val dialogMessage = strResMap.getStrRes(StringResourceG21.CS_G21_090)
    // Each button's label and callback are passed side by side. Moving a pair to the other slot
    // moves both the text and the action together.
    HorizontalDoubleButtonDialog(
        negativeButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_091),
        positiveButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_092),
        onPressBackKey = onDismiss,
        onClickNegative = navigateToG20ScreenWithoutRestore,
        onClickPositive = closeDialogWithRestore,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // The column stacks the title above the message, both centred across the full width.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            BoldText(
                text = title,
                color = Black,
                fontSize = 14.dp
            )

            // A fixed 24 dp gap separates the 14 dp bold title from the 13 dp message.
            Spacer(modifier = Modifier.height(24.dp))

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
 * The preview sets shouldPlayAnimation = true explicitly, which matches the default.
 */
@Preview
@Composable
private fun PreviewOrderFailureNotificationDialog() {
    SevenNowTheme {
        G21OrderFailureNotificationDialog(
            strResMap = mapOf(),
            onDismiss = {},
            navigateToG20ScreenWithoutRestore = {},
            closeDialogWithRestore = {},
            shouldPlayAnimation = true
        )
    }
}
