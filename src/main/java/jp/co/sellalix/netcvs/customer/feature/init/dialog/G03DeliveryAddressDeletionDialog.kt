/*
 * Shows a confirmation dialog with a negative and a positive button side by side, above one
 * centered text message. The message and both button labels default to lookups in strResMap, and
 * each can be overridden separately. Each button has its own callback, and back-key handling is
 * separate from both. All of these go unchanged to HorizontalDoubleButtonDialog together with the
 * animation flag. The message uses the same text styling as the change-stop dialog.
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
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03.CS_G03_014
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03.CS_G03_015
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03.CS_G03_016

/**
 * The text parameters have defaults but are followed by callbacks that have none. Callers must
 * therefore pass the callbacks by name whenever they skip any of the text parameters.
 */
@Composable
fun G03DeliveryAddressDeletionDialog(
    strResMap: Map<StringResource, String>,
    dialogMessage: String = strResMap.getStrRes(CS_G03_014),
    negativeButtonText: String = strResMap.getStrRes(CS_G03_015),
    positiveButtonText: String = strResMap.getStrRes(CS_G03_016),
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Negative and positive texts and handlers are kept in matching pairs, so swapping one side
    // without the other would put a label on the wrong action.
    HorizontalDoubleButtonDialog(
        onPressBackKey = onPressBackKey,
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // The column fills the dialog width so the centered alignment applies across the full
        // dialog.
        Column(Modifier.fillMaxWidth(1f)) {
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

@Preview(showSystemUi = false, showBackground = true, name = "配送拠点削除確認ダイアログ")
@Composable
private fun PreviewG03DeliveryAddressDeletionDialog() {
    SevenNowTheme {
        // The preview uses an empty map and no-op handlers, so it shows only the layout built from
        // the default lookups.
        G03DeliveryAddressDeletionDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {}
        )
    }
}
