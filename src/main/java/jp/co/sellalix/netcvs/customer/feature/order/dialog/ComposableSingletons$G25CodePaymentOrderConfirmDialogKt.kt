/*
 * Builds one composable lambda that shows G25CodePaymentOrderConfirmDialog with a fixed Japanese
 * title, body text and two button labels, three empty callbacks and false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Suppress("ClassName", "UNCHECKED_CAST")
internal object ComposableSingletonsG25CodePaymentOrderConfirmDialogKt {
    internal var lambda_1: @Composable () -> Unit
    init {
        // The arguments are positional, so their order must match the dialog's parameter order.
        lambda_1 = {
                G25CodePaymentOrderConfirmDialog(
                    "注文を確定しますか？",
                    "決済画面に移動しますので、\nそのままお待ちください。",
                    "いいえ",
                    "はい",
                    {},
                    {},
                    {},
                    false,
                )
            }
    }
}
