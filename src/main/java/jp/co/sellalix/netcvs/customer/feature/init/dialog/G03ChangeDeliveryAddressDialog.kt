/*
 * Shows a two-button confirmation dialog about changing the delivery address. The caller supplies
 * the string map and three callbacks, and the dialog only forwards back-key and button presses to
 * them, keeping no state of its own. Its body stacks a two-colour message above a separate centred
 * note, with all text looked up by G03 keys.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03

/**
 * Every visible string, both button labels included, comes from strResMap through getStrRes, so
 * changing the wording means changing the map's entries rather than this function.
 */
@Composable
fun G03ChangeDeliveryAddressDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // CS_G03_026 labels the negative button and CS_G03_027 the positive one. shouldPlayAnimation
    // is passed through unchanged and defaults to true.
    HorizontalDoubleButtonDialog(
        negativeButtonText = getStrRes(strResMap, StringResourceG03.CS_G03_026),
        positiveButtonText = getStrRes(strResMap, StringResourceG03.CS_G03_027),
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // One annotated string holds both sentences, so they share font size, spacing and
                // centring while differing only in colour.
                TextByDp(
                    text = buildAnnotatedString {
                        withStyle(SpanStyle(color = Black)) {
                            append(getStrRes(strResMap, StringResourceG03.CS_G03_024))
                        }
                        // The newline is appended outside both styled spans, so it has no colour
                        // of its own and forces the red sentence onto its own line.
                        append("\n")
                        // The second sentence is drawn in Red to set it apart from the black first
                        // sentence above it.
                        withStyle(SpanStyle(color = Red)) {
                            append(getStrRes(strResMap, StringResourceG03.CS_G03_025))
                        }
                    },
                    fontSize = 13.dp,
                    letterSpacing = 0.65.dp,
                    lineHeight = 22.dp,
                    textAlign = TextAlign.Center
                )

                // A fixed 26 dp gap separates the two-colour message from the closing note below
                // it.
                Spacer(modifier = Modifier.height(26.dp))

                // A plain color is enough here because the whole string is one black block. Its
                // sizes match the first text so the two read as one body.
                TextByDp(
                    text = getStrRes(strResMap, StringResourceG03.CS_G03_041),
                    color = Black,
                    fontSize = 13.dp,
                    letterSpacing = 0.65.dp,
                    lineHeight = 22.dp,
                    textAlign = TextAlign.Center
                )
            }
        }
    )
}

/**
 * Only the callbacks are given, and the map is empty, so the preview shows the layout and button
 * placement with whatever getStrRes returns for missing keys.
 */
@Preview
@Composable
private fun PreviewG03ChangeDeliveryAddressDialog() {
    SevenNowTheme {
        G03ChangeDeliveryAddressDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {}
        )
    }
}
