/*
 * Builds one composable lambda that shows G25CreditCardPaymentOrderConfirmDialog with one fixed
 * Japanese question, two button labels, three empty callbacks and false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Suppress("ClassName", "UNCHECKED_CAST")
internal object ComposableSingletonsG25CreditCardPaymentOrderConfirmDialogKt {
    internal var lambda_1: @Composable () -> Unit
    init {
        // Unlike the code-payment dialog, no second body text comes between the question and the
        // button labels.
        lambda_1 = {
                G25CreditCardPaymentOrderConfirmDialog(
                    "注文を確定しますか？",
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
