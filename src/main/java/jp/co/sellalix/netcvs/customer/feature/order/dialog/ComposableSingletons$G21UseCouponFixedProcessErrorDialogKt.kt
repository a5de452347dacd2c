/*
 * Builds one composable lambda that shows G21UseCouponFixedProcessErrorDialog with fixed Japanese
 * text, two empty callbacks and false as its last argument.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Suppress("ClassName", "UNCHECKED_CAST")
internal object ComposableSingletonsG21UseCouponFixedProcessErrorDialogKt {
    internal var lambda_1: @Composable () -> Unit
    init {
        // The object's init runs on first access, so lambda_1 is set before anyone reads it.
        lambda_1 = {
                G21UseCouponFixedProcessErrorDialog(
                    "申し訳ございません。\n混み合っている為、\nご注文できませんでした。\n再度ご注文をお願いします。",
                    "閉じる",
                    {},
                    {},
                    false,
                )
            }
    }
}
