/*
 * Shows a two-button dialog whose texts all come from strResMap, each looked up with getStrRes by
 * a StringResourceG05 key. The dialog frame, buttons and back-key handling belong to
 * HorizontalDoubleButtonDialog, which receives the caller's three callbacks unchanged. The body is
 * a column of fixed height holding three centered text blocks, and the second block is drawn in
 * Red. The Preview at the end supplies every key the dialog reads.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.init.StringResourceG05

/**
 * 店舗変更ダイアログ
 */
@Composable
internal fun G05StoreChangeDialog(
    strResMap: Map<StringResource, String>,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true
) {
    // Key CS_G05_027 labels the negative button and CS_G05_028 the positive one. In the preview
    // these are a store-pickup label and a "back" label, so the back-style choice is wired to
    // onClickPositive.
    HorizontalDoubleButtonDialog(
        negativeButtonText = strResMap.getStrRes(StringResourceG05.CS_G05_027),
        positiveButtonText = strResMap.getStrRes(StringResourceG05.CS_G05_028),
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // The height is fixed at 148.dp, so the column does not grow with its text. With
        // Arrangement.Top, any spare space stays below the last text block.
        Column(
            Modifier
                .fillMaxWidth()
                .height(148.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Two looked-up strings joined with "\n" form one centered text with a forced break.
            // For example, CS_G05_022 appears on the first line and CS_G05_023 on the second.
            TextByDp(
                text = strResMap.getStrRes(StringResourceG05.CS_G05_022)
                        + "\n"
                        + strResMap.getStrRes(StringResourceG05.CS_G05_023),
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
            // This block joins CS_G05_024 and CS_G05_025 the same way, but it is drawn in Red
            // while the other two blocks use Black.
            TextByDp(
                text = strResMap.getStrRes(StringResourceG05.CS_G05_024)
                        + "\n"
                        + strResMap.getStrRes(StringResourceG05.CS_G05_025),
                color = Red,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
            // This block shows a single string, CS_G05_026, with no joining, and uses the same
            // 13.dp size and 22.dp line height as the blocks above.
            TextByDp(
                text = strResMap.getStrRes(StringResourceG05.CS_G05_026),
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

/**
 * The preview maps all seven keys the dialog reads to sample texts, passes no-op callbacks and
 * sets shouldPlayAnimation to false.
 */
@Preview
@Composable
private fun Preview() {
    SevenNowTheme {
        G05StoreChangeDialog(
            strResMap = mapOf(
                StringResourceG05.CS_G05_022 to "以下の商品を店頭で用意のうえ",
                StringResourceG05.CS_G05_023 to "お取り置き致します。",
                StringResourceG05.CS_G05_024 to "お取り置き期間中の　",
                StringResourceG05.CS_G05_025 to "商品のキャンセルはできませんのでご了承ください。",
                StringResourceG05.CS_G05_026 to "店舗の配送エリアサービスをご利用ください。",
                StringResourceG05.CS_G05_027 to "各店から商品のお取り置き",
                StringResourceG05.CS_G05_028 to "戻る"
            ),
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
            shouldPlayAnimation = false
        )
    }
}
