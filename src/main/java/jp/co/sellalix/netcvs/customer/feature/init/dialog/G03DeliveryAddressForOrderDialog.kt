/*
 * Shows a one-button dialog whose body is a single centred message. It passes the button text,
 * both callbacks and the animation flag straight to SingleButtonDialog, and supplies a full-width
 * column holding the text as that dialog's content. The message and button label default to strres
 * lookups under CS_G03_017 and CS_G03_018, and callers can override either one. A private preview
 * draws the dialog inside SevenNowTheme.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03

/**
 * Default values are worked out at each call, so dialogMessage and buttonText can read the
 * strResMap parameter declared before them. Passing either one explicitly skips its lookup.
 */
@Composable
fun G03DeliveryAddressForOrderDialog(
    strResMap: Map<StringResource, String>,
    dialogMessage: String = strResMap.getStrRes(StringResourceG03.CS_G03_017),
    buttonText: String = strResMap.getStrRes(StringResourceG03.CS_G03_018),
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // This composable keeps no state of its own. Each recomposition simply forwards onClick and
    // onPressBackKey unchanged.
    SingleButtonDialog(
        buttonText = buttonText,
        onClick = onClick,
        onPressBackKey = onPressBackKey,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sizes are given in dp through TextByDp rather than in sp. The letter spacing of 0.65
            // dp is 5% of the 13 dp font size.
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

@Composable
@Preview
private fun PreviewG03DeliveryAddressForOrderDialog() {
    SevenNowTheme {
        // Only the required arguments are passed, so the preview runs both default lookups against
        // an empty map.
        G03DeliveryAddressForOrderDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {}
        )
    }
}
