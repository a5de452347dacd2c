/*
 * Shows the code-payment details as a modal with two buttons. It takes five strings from the
 * caller's map and hands the button labels, the orange positive colour and the callbacks to
 * HorizontalDoubleButtonDialog. It fills the dialog's content slot with a bold title, a 24dp gap
 * and two centred messages. The callbacks pass through unchanged and the function holds no state
 * of its own.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * コード決済詳細ダイアログ
 */
@Composable
fun G21CodePaymentDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    val title = strResMap.getStrRes(StringResourceG21.CS_G21_093)
    val dialogMessage = strResMap.getStrRes(StringResourceG21.CS_G21_094)
    // This string comes from key CS_G21_095 and becomes the second, lower message in the
    // fixed-height area.
    val dialogMessage3 = strResMap.getStrRes(StringResourceG21.CS_G21_095)
    val negativeButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_097)
    val positiveButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_098)

    // shouldPlayAnimation defaults to true at the parameter and is passed straight through, so
    // callers only set it to turn the animation off.
    HorizontalDoubleButtonDialog(
        onPressBackKey = onPressBackKey,
        negativeButtonText = negativeButtonText,
        positiveButtonColor = Orange,
        positiveButtonText = positiveButtonText,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            TextByDp(
                text = title,
                color = Black,
                fontSize = 14.dp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.dp,
            )
            // The 24dp gap sits between the title and the message area, so the title's height plus
            // 24dp comes before the 148dp block.
            Spacer(modifier = Modifier.height(24.dp))
            // Both messages share a fixed-height area
            Column(
                modifier = Modifier.height(148.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // SpaceBetween keeps this message at the top of the 148dp area and pushes the next
                // one to the bottom. For example, if each message wraps to two lines at a 22dp
                // line height, they take 88dp together and leave a 60dp gap between them.
                TextByDp(
                    text = dialogMessage,
                    color = Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp,
                )
                // This message sits at the bottom edge of the area. Shorter text makes the gap
                // above it larger, and the dialog keeps the same height.
                TextByDp(
                    text = dialogMessage3,
                    color = Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp,
                )
            }
        }
    }
}

/**
 * The preview passes an empty map, so it shows what getStrRes gives for keys that are missing.
 */
@Composable
@Preview
private fun PreviewCodePaymentDialog() {
    SevenNowTheme {
        G21CodePaymentDialog(
            strResMap = emptyMap(),
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
        )
    }
}
