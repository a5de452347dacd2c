/*
 * Draws the map screen's footer: a one-line notice built from three strings, with the middle one
 * in red, above a full-width green confirm button whose enabled state and tap handling come from
 * the caller.
 */
package jp.co.sellalix.netcvs.customer.feature.init.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.GreenButton
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.White

/**
 * 地図画面のフッター: 「※建物の入口を」「正確に指定」（赤）「してください。」の注意書きと確定ボタン
 */
@Composable
fun AddressMapFooter(
    description: String,
    confirmDeliverableCheck: String,
    correctPinAddress: String,
    enterPlotNumber: String,
    enableFooterButton: Boolean,
    onClickFooterButton: () -> Unit,
) {
    // The column is white and padded past the navigation bar insets, so the button stays above the
    // system navigation area.
    Column(
        modifier = Modifier.fillMaxWidth().background(White).navigationBarsPadding().padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TextByDp(
            text = buildAnnotatedString {
                append(description)
                // Only confirmDeliverableCheck gets the red span, and description and
                // correctPinAddress keep the black base colour, so the three strings must be
                // passed in reading order.
                withStyle(SpanStyle(color = Red)) { append(confirmDeliverableCheck) }
                append(correctPinAddress)
            },
            color = Black,
            fontSize = 12.dp,
        )
        // Its 8 dp top padding separates it from the notice, and only the caller, through
        // enableFooterButton, decides when it can be used.
        GreenButton(
            onClick = onClickFooterButton,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            text = enterPlotNumber,
            enabled = enableFooterButton,
        )
    }
}
