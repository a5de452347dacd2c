/*
 * Renders G20DeliveryFeeChangeDialog with fixed title, message and button text, empty click and
 * back-key handlers, and shouldPlayAnimation set to false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Composable
internal fun G20DeliveryFeeChangeDialogPreview() {
    G20DeliveryFeeChangeDialog(
        title = "配送料をご確認ください",
        dialogMessage = "配送料が変更になりました。",
        buttonText = "閉じる",
        onClick = { },
        onPressBackKey = { },
        shouldPlayAnimation = false,
    )
}
