/*
 * Shows a single-button dialog reporting that confirming a coupon transaction failed, with the
 * caller's message centred in red. The preview renders it with sample text.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import jp.co.sellalix.netcvs.customer.core.ui.SingleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red
import androidx.compose.ui.unit.dp

/**
 * クーポンの取引確定処理の失敗ダイアログ
 *
 * @param errorMessage エラーメッセージ
 * @param buttonText ボタンテキスト
 * @param onPressBackKey バックキー押下時のイベント
 * @param onClick ボタン押下時のイベント
 * @param shouldPlayAnimation ダイアログの表示/非表示のアニメーションを有効にするか
 */
@Composable
fun G21UseCouponFixedProcessErrorDialog(
    errorMessage: String,
    buttonText: String,
    onPressBackKey: () -> Unit,
    onClick: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // Button text, both callbacks and the animation flag go straight through, so the back key and
    // the button can act differently. The trailing lambda supplies the body.
    SingleButtonDialog(
        buttonText = buttonText,
        onPressBackKey = onPressBackKey,
        onClick = onClick,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // The full-width column lets centre alignment place the text in the middle of the dialog.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // TextByDp takes sizes in dp, here 13 dp text on 22 dp lines. Center alignment also
            // centres each line of a multi-line message.
            TextByDp(
                errorMessage, color = Red, fontSize = 13.dp, textAlign = TextAlign.Center, lineHeight = 22.dp
            )
        }
    }
}

@Preview
@Composable
private fun PreviewUseCouponFixedProcessErrorDialog() {
    SevenNowTheme {
        // trimMargin removes leading whitespace through each "|", giving a three-line sample
        // message.
        G21UseCouponFixedProcessErrorDialog(
            buttonText = "閉じる",
            onPressBackKey = { /* バックキー押下時処理なし */},
            onClick = { /* クリック時処理なし */},
            shouldPlayAnimation = false,
            errorMessage = """エラーコード(999999)
						|恐れ入りますが、しばらく時間をおいて
						|から再度お試しください。"""
                .trimMargin(),
        )
    }
}
