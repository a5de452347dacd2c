/*
 * Shows a single-button error dialog whose message and button label are both looked up from the
 * supplied string map under fixed G05 keys. The caller owns the map and both callbacks. The dialog
 * keeps no state of its own and passes back-key and button presses straight through to
 * SingleButtonDialog.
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
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG05

@Composable
fun G05InformationRequestErrorDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The button label comes from key CS_G05_031 rather than from a parameter, so changing it
    // means changing what the map holds for that key.
    SingleButtonDialog(
        buttonText = strResMap.getStrRes(StringResourceG05.CS_G05_031),
        shouldPlayAnimation = shouldPlayAnimation,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The two message strings under CS_G05_029 and CS_G05_030 are joined with a
                // newline, so they render as two centred lines in a single 13dp text block with
                // 22dp line height.
                TextByDp(
                    text = strResMap.getStrRes(StringResourceG05.CS_G05_029) + "\n" +
                            strResMap.getStrRes(StringResourceG05.CS_G05_030),
                    color = Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
            }
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewG05InformationRequestErrorDialog() {
    SevenNowTheme {
        // An empty map is passed here, so every getStrRes lookup in the preview runs with a key
        // that is absent from the map.
        G05InformationRequestErrorDialog(
            strResMap = mapOf(),
            onPressBackKey = {},
            onClick = {}
        )
    }
}
