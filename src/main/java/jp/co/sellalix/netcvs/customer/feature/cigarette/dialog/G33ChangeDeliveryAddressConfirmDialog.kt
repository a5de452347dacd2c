/*
 * Shows a yes/no confirmation that warns the delivery address is not the address on the user's
 * official certificate, that cigarettes can only be bought for that address, and asks whether to
 * change it. The composable passes its button labels, callbacks and animation flag straight to
 * HorizontalDoubleButtonDialog and supplies three centered, stacked messages as the dialog body.
 * Callers must provide the three callbacks; every text has a default that can be overridden.
 */
package jp.co.sellalix.netcvs.customer.feature.cigarette.dialog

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

import jp.co.sellalix.netcvs.customer.core.ui.BoldText
import jp.co.sellalix.netcvs.customer.core.ui.HorizontalDoubleButtonDialog
import jp.co.sellalix.netcvs.customer.core.ui.TextByDp
import jp.co.sellalix.netcvs.customer.core.ui.theme.SevenNowTheme
import jp.co.sellalix.netcvs.customer.core.ui.theme.Black
import jp.co.sellalix.netcvs.customer.core.ui.theme.Red

/**
 * お届け先変更確認ダイアログ
 */
@Composable
fun G33ChangeDeliveryAddressConfirmDialog(
    dialogMessage1: String = "設定されているお届け先が、\n公的証明書住所ではありません。",
    dialogMessage2: String = "公的証明書住所以外では\nたばこの購入はできません。",
    dialogMessage3: String = "お届け先を変更しますか？",
    negativeButtonText: String = "いいえ",
    positiveButtonText: String = "はい",
    onPressBackKey: () -> Unit,
    onClickNegative: () -> Unit,
    onClickPositive: () -> Unit,
    shouldPlayAnimation: Boolean = true,
) {
    // The trailing lambda is the dialog body; the button and back-key handling stay with
    // HorizontalDoubleButtonDialog.
    HorizontalDoubleButtonDialog(
        negativeButtonText = negativeButtonText,
        positiveButtonText = positiveButtonText,
        onPressBackKey = onPressBackKey,
        onClickNegative = onClickNegative,
        onClickPositive = onClickPositive,
        shouldPlayAnimation = shouldPlayAnimation,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The first message is the only bold one and is 14dp, against 13dp for the other two.
            BoldText(
                text = dialogMessage1,
                color = Black,
                fontSize = 14.dp,
                textAlign = TextAlign.Center,
                lineHeight = 24.dp,
            )

            // The same 25dp gap separates each pair of messages.
            Spacer(modifier = Modifier.height(height = 25.dp))

            // Red marks the purchase restriction apart from the black messages around it.
            TextByDp(
                text = dialogMessage2,
                color = Red,
                fontSize = 13.dp,
                textAlign = TextAlign.Center,
                lineHeight = 22.dp,
            )

            Spacer(modifier = Modifier.height(height = 25.dp))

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

/**
 * The preview uses the default texts and no-op callbacks inside the app theme.
 */
@Preview
@Composable
private fun PreviewG33ChangeDeliveryAddressConfirmDialog() {
    SevenNowTheme {
        G33ChangeDeliveryAddressConfirmDialog(
            onPressBackKey = {},
            onClickNegative = {},
            onClickPositive = {}
        )
    }
}
