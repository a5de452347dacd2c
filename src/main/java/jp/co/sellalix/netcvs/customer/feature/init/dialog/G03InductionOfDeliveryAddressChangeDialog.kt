/*
 * Shows a one-button dialog carrying one centred line of message text. Its button label, click and
 * back-key callbacks and animation flag all go straight to SingleButtonDialog, whose content slot
 * gets a full-width column holding the text. Unless the caller overrides them, the message and
 * label are looked up from strResMap under CS_G03_029 and CS_G03_030. A private preview renders it
 * inside SevenNowTheme.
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
 * Both string defaults depend on the strResMap parameter declared before them and are evaluated
 * per call. An explicit argument replaces its lookup entirely.
 */
@Composable
fun G03InductionOfDeliveryAddressChangeDialog(
    strResMap: Map<StringResource, String>,
    dialogMessage: String = strResMap.getStrRes(StringResourceG03.CS_G03_029),
    buttonText: String = strResMap.getStrRes(StringResourceG03.CS_G03_030),
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // No state lives here: the callbacks are forwarded as given, and shouldPlayAnimation is true
    // unless the caller passes false.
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
            // Text metrics use dp via TextByDp. Here 0.65 dp of letter spacing equals 13 dp ×
            // 0.05, and the line height is 22 dp.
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
private fun PreviewG03InductionOfDeliveryAddressChangeDialog() {
    SevenNowTheme {
        // Leaving the string parameters out makes the preview exercise their defaults, looked up
        // in an empty map.
        G03InductionOfDeliveryAddressChangeDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClick = {}
        )
    }
}
