/*
 * Shows a two-button yes/no dialog whose text comes from strResMap, looked up by StringResourceG03
 * keys instead of being passed in as strings. The first block joins CS_G03_010 in Black and
 * CS_G03_011 in Red, separated by a newline, into one annotated string, so both share one TextByDp
 * with the same spacing, size and alignment. After a 26dp gap, CS_G03_039 follows in Black.
 * Clicks, the back key and the animation flag go straight to HorizontalDoubleButtonDialog, and no
 * positive button color is set, so that color comes from its default.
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
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG03

/**
 * strResMap must supply the three keys read below: CS_G03_010, CS_G03_011 and CS_G03_039. What a
 * missing key yields is decided by getStrRes. The button labels default to "いいえ" and "はい" when the
 * caller omits them.
 */
@Composable
fun G03AddressEditDialog(
    strResMap: Map<StringResource, String>,
    negativeButtonText: String = "いいえ",
    positiveButtonText: String = "はい",
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A single AnnotatedString lets two colors share one text element, line height and
            // letter spacing. No color argument is passed, so the colors come only from the
            // SpanStyle spans.
            TextByDp(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            color = Black
                        )
                    ) {
                        append(strResMap.getStrRes(StringResourceG03.CS_G03_010))
                    }
                    // This newline sits outside both styled spans, so the red text always starts
                    // on its own line.
                    append("\n")
                    withStyle(
                        style = SpanStyle(
                            color = Red
                        )
                    ) {
                        append(strResMap.getStrRes(StringResourceG03.CS_G03_011))
                    }
                },
                letterSpacing = 0.65.dp,
                lineHeight = 22.dp,
                fontSize = 13.dp,
                textAlign = TextAlign.Center
            )

            // The 26dp gap is wider than the 20dp gap in DeliveryDestinationEntranceConfirmDialog
            // and separates the colored block from the closing text.
            Spacer(modifier = Modifier.height(26.dp))

            // This uses the same 0.65dp letter spacing, 22dp line height and 13dp size as the
            // first block, so the two blocks match. The color is passed directly because the text
            // is a plain String, not an annotated string.
            TextByDp(
                text = strResMap.getStrRes(StringResourceG03.CS_G03_039),
                letterSpacing = 0.65.dp,
                lineHeight = 22.dp,
                fontSize = 13.dp,
                color = Black,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The preview passes the same labels as the defaults and empty callbacks, so tapping its buttons
 * has no effect.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewG03AddressEditDialog() {
    SevenNowTheme {
        G03AddressEditDialog(
            strResMap = mapOf(
                StringResourceG03.CS_G03_038 to "★4年目",
                StringResourceG03.CS_G03_039 to "資料を登録しました。",
            ),
            negativeButtonText = "いいえ",
            positiveButtonText = "はい",
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {}
        )
    }
}
