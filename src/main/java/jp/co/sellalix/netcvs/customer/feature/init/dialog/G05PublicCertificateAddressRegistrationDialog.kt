/*
 * Shows a dialog with a single button, whose body stacks three centred text blocks from a string
 * map, with part of the last block in red. The function holds no state. It forwards the callbacks,
 * the enabled flag and the animation flag to SingleButtonDialog, so the caller controls whether
 * the one button can be pressed and what happens when it is. Each visible string is looked up in
 * strResMap by a StringResourceG05 key.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG05

@Composable
fun G05PublicCertificateAddressRegistrationDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    enabled: Boolean,
    shouldPlayAnimation: Boolean = true
) {
    // The button label uses a different key from any of the body texts. enabled is passed straight
    // through, letting the caller block the only action without hiding the dialog.
    SingleButtonDialog(
        buttonText = strResMap.getStrRes(StringResourceG05.CS_G05_014),
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        enabled = enabled,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Three resources joined with two newlines form a three-line bold heading.
            BoldText(
                text = strResMap.getStrRes(StringResourceG05.CS_G05_005) + "\n" +
                        strResMap.getStrRes(StringResourceG05.CS_G05_006) + "\n" +
                        strResMap.getStrRes(StringResourceG05.CS_G05_007),
                color = Black,
                fontSize = 14.dp,
                textAlign = TextAlign.Center,
                lineHeight = 24.dp,
            )

            // The gaps here are 21dp, slightly tighter than the 25dp gaps in the address-change
            // confirm dialog.
            Spacer(modifier = Modifier.height(21.dp))

            TextByDp(
                text = strResMap.getStrRes(StringResourceG05.CS_G05_008) + "\n" +
                        strResMap.getStrRes(StringResourceG05.CS_G05_009),
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )

            Spacer(modifier = Modifier.height(21.dp))

            // An annotated string is built because only one segment needs a different colour. The
            // Black colour argument applies to every segment without its own span.
            TextByDp(
                text = buildAnnotatedString {
                    append(strResMap.getStrRes(StringResourceG05.CS_G05_010))
                    append("\n")
                    // Only the CS_G05_011 text gets the Red span. The style ends when the block
                    // closes, so the CS_G05_012 text appended next returns to Black.
                    withStyle(SpanStyle(color = Red)) {
                        append(strResMap.getStrRes(StringResourceG05.CS_G05_011))
                    }
                    // No newline is appended before this text, so it continues on the same line as
                    // the red segment.
                    append(strResMap.getStrRes(StringResourceG05.CS_G05_012))
                    append("\n")
                    append(strResMap.getStrRes(StringResourceG05.CS_G05_013))
                },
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
private fun PreviewG05PublicCertificateAddressRegistrationDialog() {
    SevenNowTheme {
        // The preview passes enabled = true so the button appears in its active state, with an
        // empty map and animation turned off.
        G05PublicCertificateAddressRegistrationDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {},
            enabled = true,
            shouldPlayAnimation = false
        )
    }
}
