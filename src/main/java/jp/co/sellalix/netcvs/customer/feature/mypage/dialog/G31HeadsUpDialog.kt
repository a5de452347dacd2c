package jp.co.sellalix.netcvs.customer.feature.mypage.dialog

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
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.feature.mypage.G31MyPageUiState
import jp.co.sellalix.netcvs.customer.feature.mypage.StringResourceG31
import jp.co.sellalix.netcvs.customer.feature.mypage.previewStringResourceG31Map

/**
 * G31 注意喚起ダイアログ
 *
 * @param state [G31MyPageUiState]
 * @param dialogMessage1 1つ目のダイアログメッセージ
 * @param dialogMessage2 2つ目のダイアログメッセージ
 * @param negativeButtonText ネガティブボタンの文言
 * @param positiveButtonText ポジティブボタンの文言
 * @param onPressBackKey バックキー押下時の処理
 * @param onClickNegative ネガティブボタンクリック時の処理
 * @param onClickPositive ポジティブボタンクリック時の処理
 * @param shouldPlayAnimation アニメーションを実施するか
 */
@Composable
fun G31HeadsUpDialog(
    state: G31MyPageUiState,
    dialogMessage1: String = state.getStrRes(StringResourceG31.CS_G31_032),
    dialogMessage2: String = state.getStrRes(StringResourceG31.CS_G31_033),
    negativeButtonText: String = state.getStrRes(StringResourceG31.CS_G31_034),
    positiveButtonText: String = state.getStrRes(StringResourceG31.CS_G31_035),
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // shouldPlayAnimation is handed on to the dialog. The four text parameters default to the G31
    // string resources held in state, read when the dialog is composed, and an explicit argument
    // replaces its default.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation
    ) {
        // horizontalAlignment centres each text block in the full width, while TextAlign.Center
        // centres the lines within a wrapped message; both are needed for multi-line messages.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ダイアログメッセージ1
            TextByDp(
                text = dialogMessage1,
                fontSize = 13.dp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // ダイアログメッセージ2
            TextByDp(
                text = dialogMessage2,
                fontSize = 13.dp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewG31HeadsUpDialog() {
    // The preview map supplies the strings that the default parameters read from state.
    val state = G31MyPageUiState(previewStringResourceG31Map)

    SevenNowTheme {
        // Animation is off so the preview renders the dialog in its settled layout.
        G31HeadsUpDialog(
            state = state,
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {},
            shouldPlayAnimation = false
        )
    }
}
