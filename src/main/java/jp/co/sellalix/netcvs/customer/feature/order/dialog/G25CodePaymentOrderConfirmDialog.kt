package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Orange

/**
 * コード決済の注文確認ダイアログ
 *
 * @param title ダイアログのタイトル
 * @param dialogMessage ダイアログのメッセージ
 * @param negativeButtonText マイナスボタンテキスト
 * @param positiveButtonText プラスボタンテキスト
 * @param shouldPlayAnimation ダイアログの表示/非表示のアニメーションを再生するか
 * @param onPressBackKey バックキー押下
 * @param onClickNegative マイナスボタンクリック
 * @param onClickPositive プラスボタンクリック
 */
@Composable
fun G25CodePaymentOrderConfirmDialog(
    title: String,
    dialogMessage: String,
    negativeButtonText: String,
    positiveButtonText: String,
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The positive (order) button is orange, as the primary choice.
    // The back key has its own callback, separate from the negative button.
    HorizontalDoubleButtonDialog(
        positiveButtonColor = Orange,
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // Arrangement.Center only has an effect when the column is given more height than its
        // children need.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title size is given in sp, while the message size below is given in
            // dp through TextByDp.
            BoldText(
                text = title,
                color = Black,
                textAlign = TextAlign.Center,
                fontSize = 14.dp,
            )
            Spacer(modifier = Modifier.height(24.dp))
            TextByDp(
                text = dialogMessage,
                color = Black,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp
            )
        }
    }
}

@Preview
@Composable
private fun PreviewCodePaymentOrderConfirmDialog() {
    SevenNowTheme {
        // trimMargin strips the indentation up to "|". The line holding only "|" becomes an empty
        // line, which leaves a blank gap between the amount lines and the closing question.
        G25CodePaymentOrderConfirmDialog(
            title = "「楽天ペイ」でお支払い",
            negativeButtonText = "いいえ",
            positiveButtonText = "はい",
            shouldPlayAnimation = false,
            dialogMessage = """総合金額　1,175円
									|（そのうち消費税10％対象　500円）
									|
									|「注文」を行いますか？""".trimMargin(),
            onPressBackKey = { /* バックキー押下時処理なし */ },
            onClickNegative = { /* マイナスボタン押下時処理なし */ },
            onClickPositive = { /* プラスボタン押下時処理なし */},
        )
    }
}
