/*
 * Shows the tobacco-purchase warning at order confirmation as a two-button dialog. All four
 * visible strings are looked up in the caller's strResMap by the G21 keys 071 to 074, so the map
 * is expected to carry those entries. The caller also supplies the back-key handler and the
 * callbacks that return to G20 or go on to G33. The function only wires these into
 * HorizontalDoubleButtonDialog and never navigates by itself. The body stacks a bold title above
 * the description, with a fixed gap between them.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.order.StringResourceG21

/**
 * 注文時の確認_タバコ購入エラー
 *
 */
@Composable
fun G21TobaccoCheckErrorDialog(
    strResMap: Map<StringResource, String>,
    onDismiss: () -> Unit,
    popUpToG20Screen: () -> Unit,
    navigateToG33Screen: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // These lookups run each time this function recomposes. The keys pair up as title 071, body
    // 072, negative label 073 and positive label 074, matching the preview map below.
    val title = strResMap.getStrRes(StringResourceG21.CS_G21_071)
    val description = strResMap.getStrRes(StringResourceG21.CS_G21_072)
    val dismissButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_073)
    val checkButtonText = strResMap.getStrRes(StringResourceG21.CS_G21_074)

    // The dismiss button is labelled with text 073 and pops back to G20. The confirm button is
    // labelled with text 074 and opens G33. onPressBackKey is a separate callback from the
    // dismiss button's action, so closing the dialog without a button stays on the current screen
    // unless onDismiss itself navigates.
    HorizontalDoubleButtonDialog(
        negativeButtonText = dismissButtonText,
        positiveButtonText = checkButtonText,
        onPressBackKey = onDismiss,
        onClickNegative = popUpToG20Screen,
        onClickPositive = navigateToG33Screen,
        negativeButtonFontSize = 13f, positiveButtonFontSize = 13f,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        // The outer Column aligns its children to Start. Each inner Column fills the width and
        // centres its own text, so the title and description still appear centred.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                BoldText(
                    text = title,
                    color = Black,
                    fontSize = 14.dp,
                    lineHeight = 22.dp,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Unlike the store-closed dialog, this text sets no textAlign. The block is
                // centred by its Column, but wrapped lines follow whatever alignment TextByDp
                // applies by default.
                TextByDp(text = description, color = Black, fontSize = 13.dp, lineHeight = 22.dp)
            }
        }
    }
}


@Composable
@Preview
private fun PreviewTobaccoCheckErrorDialog() {
    SevenNowTheme {
        // The preview supplies all four keys. The 072 text contains a blank line written as \n\n,
        // which shows how a multi-paragraph description renders in the body.
        G21TobaccoCheckErrorDialog(
            strResMap = mapOf(
                StringResourceG21.CS_G21_071 to "ご注意ください",
                StringResourceG21.CS_G21_072 to "お客様注文数量の商品にタバコが含まれています\n\n店員に連絡しましたので、お会計時に年齢を確認させていただきます",
                StringResourceG21.CS_G21_073 to "追加注文をする",
                StringResourceG21.CS_G21_074 to "年齢の確認をする",
            ),
            onDismiss = {},
            popUpToG20Screen = {},
            navigateToG33Screen = {},
            shouldPlayAnimation = true,
        )
    }
}
