/*
 * Shows a single-button error dialog that stacks a bold black title, a red centered message and a
 * black follow-up message from top to bottom. All four strings are looked up in the caller's
 * resource map by fixed G21 keys. The button calls navigateToG07Screen and the back key calls
 * onPressBackKey; both are passed unchanged to SingleButtonDialog, and no state is kept here. A
 * private preview renders the dialog with an empty map, no-op callbacks and the animation turned
 * off.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

@Composable
fun G21PostalCodeGetCheckErrorDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    navigateToG07Screen: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // CS_G21_070 labels the dialog's button. CS_G21_067 is the bold title line inside the
    // body, so the two keys are not interchangeable.
    val dialogTitle = strResMap.getStrRes(StringResourceG21.CS_G21_070)
    // CS_G21_069 is the black paragraph shown last. CS_G21_068 is the red message that sits
    // between the title and that paragraph.
    val dialogMessage2 = strResMap.getStrRes(StringResourceG21.CS_G21_069)
    val title = strResMap.getStrRes(StringResourceG21.CS_G21_067)
    val dialogMessage = strResMap.getStrRes(StringResourceG21.CS_G21_068)

    SingleButtonDialog(
        buttonText = dialogTitle,
        onPressBackKey = onPressBackKey,
        onClick = navigateToG07Screen,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    BoldText(text = title, color = Black, fontSize = 14.dp)
                    Spacer(modifier = Modifier.height(24.dp))
                    TextByDp(
                        text = dialogMessage,
                        color = Red,
                        fontSize = 13.dp,
                        textAlign = TextAlign.Center,
                        lineHeight = 22.dp
                    )
                    Spacer(modifier = Modifier.height(26.dp))
                    // Unlike the red message, this text gets no textAlign argument, so its line
                    // alignment comes from TextByDp's own default rather than Center.
                    TextByDp(
                        text = dialogMessage2,
                        color = Black,
                        fontSize = 13.dp,
                        lineHeight = 22.dp
                    )
                }
            }
        }
    )
}

@Composable
private fun PreviewPostalCodeGetCheckErrorDialog() {
    SevenNowTheme {
        G21PostalCodeGetCheckErrorDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            navigateToG07Screen = {},
            shouldPlayAnimation = false
        )
    }
}
