/*
 * Asks the user to confirm a change of delivery store, warning that the cart will be emptied
 * because stock differs by store. The button labels, the back-key handler, the two click callbacks
 * and the animation flag pass straight through to HorizontalDoubleButtonDialog. This function adds
 * only the message body, a column of three centred texts, and keeps no state, so the caller
 * decides what each button does.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.dialog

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
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red

/**
 * 店舗変更確認ダイアログ表示用Composable関数です。
 */
@Composable
fun G33ChangeStoreConfirmDialog(
    dialogMessage1: String = "お届け先を変更する場合、\n店舗により在庫情報が異なるため、",
    dialogMessage2: String = "カートに入れた商品は\nすべて削除されます。",
    dialogMessage3: String = "お届け先を変更しますか？",
    negativeButtonText: String = "いいえ",
    positiveButtonText: String = "はい",
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // ボタン2つ型ダイアログ
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(148.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The column is fixed at 148dp and arranged from the top, so longer text from a
                // caller gets no extra room. The default text breaks into at least five 22dp lines
                // (110dp): two here, two in the next message and one in the last.
                TextByDp(
                    text = dialogMessage1,
                    color = Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
                // This middle message is drawn in Red, apart from the black lines around it,
                // because by default it states that every item in the cart will be deleted.
                TextByDp(
                    text = dialogMessage2,
                    color = Red,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
                // The closing question is what the positive and negative buttons answer.
                TextByDp(
                    text = dialogMessage3,
                    color = Black,
                    fontSize = 13.dp,
                    textAlign = TextAlign.Center,
                    lineHeight = 22.dp
                )
            }
        },
    )
}

@Preview
@Composable
private fun PreviewG33ChangeStoreConfirmDialog() {
    SevenNowTheme {

    }
}
