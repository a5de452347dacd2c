/*
 * Shows the G86 error dialog for a scan whose total exceeds the registered limit, as a
 * single-button dialog. The public composable reads the string map from the injected view model's
 * UI state and draws nothing until that map has entries. The private content composable builds the
 * message from five string resources and inserts the limit amount twice.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel

import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.model.domain.StringResource
import jp.co.sellalix.netcvs.customer.core.model.domain.getStrRes
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.StringResourceG86
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import androidx.compose.ui.unit.dp

/**
 * 画面ID：G86
 * 画面名 ：商品読取りエラー画面
 *
 * スキャンした商品の合計金額が会員属性の登録上限額と合計金額を超えた場合に表示する単一ボタン型ダイアログ
 *
 * @param max スキャンした商品の合計金額が超えた上限金額
 */
@Composable
fun G86SubtotalOverMaxPriceDialog(
    max: Price,
    onDismiss: () -> Unit,
    viewModel: G86GoodsInfoErrorViewModel = hiltViewModel(),
) {

    // ## [BEGIN] Screen State ## //

    val state by viewModel.uiState.collectAsState()
    // The view model's state must be a G86UiState here, because any other type makes this cast
    // throw.
    val s = state as G86UiState

    // ## [END] Screen State ## //

    if (s.strResMap.isNotEmpty()) {
        // The dialog appears only once strResMap has entries, so while it is still empty nothing
        // is shown.
        G86SubtotalOverMaxPriceContent(
            max = max,
            onDismiss = onDismiss,
            strRes = s.strResMap
        )
    }
}

/** 引数として渡してある，strResMapを元に表示するコンテンツを構築する． */
@Composable
private fun G86SubtotalOverMaxPriceContent(
    max: Price?,
    onDismiss: () -> Unit,
    strRes: Map<StringResource, String>,
    shouldPlayAnimation: Boolean = true,
) {
    // The five texts form two prefix and suffix pairs around the amount plus the button label, so
    // the body reads prefix1, amount, suffix1, prefix2, amount, suffix2.
    val prefix1 = strRes.getStrRes(StringResourceG86.CS_G86_034)
    val suffix1 = strRes.getStrRes(StringResourceG86.CS_G86_035)
    val prefix2 = strRes.getStrRes(StringResourceG86.CS_G86_036)
    val suffix2 = strRes.getStrRes(StringResourceG86.CS_G86_037)
    val title = strRes.getStrRes(StringResourceG86.CS_G86_038)

    // Both the button tap and the back key call the same onDismiss, so the caller handles closing
    // in one place.
    SingleButtonDialog(
        buttonText = title,
        onClick = onDismiss,
        onPressBackKey = onDismiss,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            // 上限金額を文言の間に差し込んで本文を組み立てる
            val maxStr = max?.withComma ?: ""
            TextByDp(
                text = prefix1 +
                        maxStr +
                        suffix1 +
                        prefix2 +
                        maxStr +
                        suffix2,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight(20),
            )
        }
    )
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    SevenNowTheme {
        // The preview passes a fixed map and a Price of 10000 and turns the animation off, so the
        // dialog renders without the view model.
        G86SubtotalOverMaxPriceContent(
            max = Price(10000),
            onDismiss = { },
            shouldPlayAnimation = false,
            strRes = mapOf(
                StringResourceG86.CS_G86_034 to "上限金額以上のお買い物は、お受け取り方法ごとの会員属性限度額/上限金額をお受け取り方法選択画面よりご確認の上、",
                StringResourceG86.CS_G86_035 to "お受け取り方法",
                StringResourceG86.CS_G86_036 to "ごとの会員属性限度額",
                StringResourceG86.CS_G86_037 to "と合計金額が超えた商品をスキャンしてください。",
                StringResourceG86.CS_G86_038 to "お支払い限度額"
            ),
        )
    }
}
