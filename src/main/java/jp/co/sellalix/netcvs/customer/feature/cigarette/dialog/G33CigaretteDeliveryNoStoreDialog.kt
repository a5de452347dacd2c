/*
 * Shows a dialog with one button. The body is a bold centered heading, a fixed gap, and then a
 * smaller centered text block. Every visible string, including the button label, is looked up from
 * strResMap by a CS_G33 key. The dialog keeps no state of its own: the back-key and button
 * callbacks and the animation flag go straight to SingleButtonDialog.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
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
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.cigarette.StringResourceG33

@Composable
internal fun G33CigaretteDeliveryNoStoreDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Only the button label is resolved here; the three body strings are looked up inside the
    // content lambda.
    val strRes = strResMap.getStrRes(StringResourceG33.CS_G33_046)
    SingleButtonDialog(
        buttonText = strRes,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading uses 14 size with 24 line height, a step larger than the 13/22 body
                // text below it.
                BoldText(
                    text = strResMap.getStrRes(StringResourceG33.CS_G33_043),
                    color = Black,
                    fontSize = 14.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.dp
                )
                // A 21 dp gap separates the heading from the body text.
                Spacer(Modifier.height(21.dp))
                // The two strings are joined with "\n\n" into one centered text block, so they
                // read as two paragraphs with one empty line between them.
                TextByDp(
                    text = "${strResMap.getStrRes(StringResourceG33.CS_G33_044)}\n\n${strResMap.getStrRes(StringResourceG33.CS_G33_045)}",
                    color = Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
            }
        }
    )
}

@Preview
@Composable
private fun PreviewG33CigaretteDeliveryNoStoreDialog() {
    SevenNowTheme {
        // The preview passes an empty map, so every text comes from whatever getStrRes returns for
        // a missing key. shouldPlayAnimation keeps its default of true.
        G33CigaretteDeliveryNoStoreDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {},
        )
    }
}
