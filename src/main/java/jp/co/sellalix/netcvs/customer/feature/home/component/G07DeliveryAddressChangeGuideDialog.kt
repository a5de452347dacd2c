/*
 * Shows a one-button dialog with centred guidance text. The button and the back key both call
 * consumeUiEvent, so the caller decides how the dialog goes away. The body text and the button
 * label are both read from strResMap by their G07 keys.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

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
import jp.co.sellalix.netcvs.customer.feature.home.StringResourceG07

/**
 * shouldPlayAnimation is passed unchanged to SingleButtonDialog and defaults to true.
 */
@Composable
fun G07DeliveryAddressChangeGuideDialog(
    strResMap: Map<StringResource, String>,
    consumeUiEvent: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // This composable holds no visibility state of its own, so hiding the dialog depends on the
    // caller reacting to consumeUiEvent.
    SingleButtonDialog(
        buttonText = strResMap.getStrRes(StringResourceG07.CS_G07_038),
        onPressBackKey = consumeUiEvent,
        onClick = consumeUiEvent,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // Sizes are set in dp through TextByDp: 13dp text with a 22dp line height, centred across
        // the full dialog width.
        TextByDp(
            text = strResMap.getStrRes(StringResourceG07.CS_G07_037),
            modifier = Modifier.fillMaxWidth(1f),
            color = Black,
            fontSize = 13.dp,
            textAlign = TextAlign.Center,
            lineHeight = 22.dp,
        )
    }
}

@Preview
@Composable
fun PreviewG07DeliveryAddressChangeGuideDialog() =
    SevenNowTheme {
    }
