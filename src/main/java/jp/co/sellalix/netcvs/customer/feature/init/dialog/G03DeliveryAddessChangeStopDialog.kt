/*
 * Shows a one-button notice dialog whose body is a single centered block of text. By default the
 * message joins three strings looked up in strResMap, with a blank line between each, and the
 * button label comes from a fourth key. Callers can pass literal text instead. The back-key
 * callback, the click callback and the animation flag go straight to SingleButtonDialog, which
 * this code fills only with its body content.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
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
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03.CS_G03_035
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03.CS_G03_036
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03.CS_G03_037
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03.CS_G03_038

/**
 * 登録住所 ダイアログ
 */
@Composable
fun G03DeliveryAddressChangeStopDialog(
    strResMap: Map<StringResource, String>,
    dialogMessage: String = strResMap.getStrRes(CS_G03_035)
            + "\n\n" + strResMap.getStrRes(CS_G03_036)
            + "\n\n" + strResMap.getStrRes(CS_G03_037),
    buttonText: String = strResMap.getStrRes(CS_G03_038),
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // The trailing lambda is the dialog's body slot. Button text and callbacks are passed through
    // unchanged.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // Full width makes the column span the dialog, so TextAlign.Center centers each line
        // across the whole dialog rather than within the text's own width.
        Column(Modifier.fillMaxWidth(1f)) {
            // The letter spacing of 0.65 is 5% of the 13 font size (13 × 0.05 = 0.65), and the 22
            // line height leaves room between the lines that the joined "\n\n" breaks produce.
            TextByDp(
                text = dialogMessage,
                color = Black,
                fontSize = 13.dp,
                letterSpacing = 0.65.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun PreviewG03DeliveryAddressChangeStopDialog() {
    SevenNowTheme {
        // Only the required callbacks are given, as no-ops. The message and button label therefore
        // fall back to getStrRes lookups against an empty map.
        G03DeliveryAddressChangeStopDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {}
        )
    }
}
