/*
 * Holds one composable lambda that renders DeliveryDestinationEntranceConfirmDialog with fixed
 * sample messages and button labels, empty handlers for the back key and both buttons, and
 * animation switched off, so it needs no screen state.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsDeliveryDestinationEntranceConfirmDialogKt {
    // Preview content: sample texts and no-op callbacks
    internal val lambda_1: @Composable () -> Unit = @Composable {
        DeliveryDestinationEntranceConfirmDialog(
            dialogMessage1 = "建物の入口は、\nここで正しいですか？",
            dialogMessage2 = "ピンの位置が建物の入口と異なると\n商品が届かない場合があります。",
            negativeButtonText = "いいえ",
            positiveButtonText = "はい",
            onPressBackKey = {},
            onClickPositive = {},
            onClickNegative = {},
            shouldPlayAnimation = false
        )
    }
}
