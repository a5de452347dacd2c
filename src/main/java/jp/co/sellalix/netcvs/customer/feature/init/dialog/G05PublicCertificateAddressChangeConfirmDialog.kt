/*
 * Shows a confirmation dialog with two side-by-side buttons, whose body is three centred text
 * blocks taken from a string map. The function holds no state. It forwards the back-key handler,
 * both click callbacks and the animation flag to HorizontalDoubleButtonDialog, so dismissing or
 * acting on the choice is left to the caller. All visible text comes from strResMap entries keyed
 * by StringResourceG05 constants, so the map must hold those keys for the dialog to read
 * correctly.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG05

/**
 * shouldPlayAnimation defaults to true, so callers get the animated dialog unless they opt out, as
 * the preview below does.
 */
@Composable
fun G05PublicCertificateAddressChangeConfirmDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Labels and actions are wired separately. Swapping the two label keys would swap the captions
    // but not which callback each button runs.
    HorizontalDoubleButtonDialog(
        positiveButtonText = strResMap.getStrRes(StringResourceG05.CS_G05_021),
        negativeButtonText = strResMap.getStrRes(StringResourceG05.CS_G05_020),
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Two resources joined with a newline render as two lines in one bold block. The 24dp
            // line height is larger than the 14dp font, so the lines are spaced more loosely than
            // the 13dp/22dp blocks below.
            BoldText(
                text = strResMap.getStrRes(StringResourceG05.CS_G05_015) + "\n" +
                        strResMap.getStrRes(StringResourceG05.CS_G05_016),
                color = Black,
                fontSize = 14.dp,
                textAlign = TextAlign.Center,
                lineHeight = 24.dp,
            )

            // A fixed 25dp gap separates each pair of blocks. Changing it here and at the later
            // spacer keeps the layout symmetric.
            Spacer(modifier = Modifier.height(25.dp))

            // This block is the only one drawn in Red, which sets it apart from the black text
            // above and below.
            TextByDp(
                text = strResMap.getStrRes(StringResourceG05.CS_G05_017) + "\n" +
                        strResMap.getStrRes(StringResourceG05.CS_G05_018),
                color = Red,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )

            Spacer(modifier = Modifier.height(25.dp))

            TextByDp(
                text = strResMap.getStrRes(StringResourceG05.CS_G05_019),
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewG05PublicCertificateAddressChangeConfirmDialog() {
    // The preview is wrapped in SevenNowTheme so themed colours and typography resolve. It passes
    // an empty map with no-op callbacks, and animation is off so the preview is static.
    SevenNowTheme {
        G05PublicCertificateAddressChangeConfirmDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
            shouldPlayAnimation = false
        )
    }
}
