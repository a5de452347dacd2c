/*
 * Keeps one composable lambda that draws G21StoreClosedCheckErrorDialog with a hard-coded
 * multi-line message and button label.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsG21StoreClosedCheckErrorDialogKt {
    /**
     * Both callbacks are empty lambdas, and the last argument is false.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G21StoreClosedCheckErrorDialog(
            "現在ご注文が大変混み合っており、\nご利用いただけません。\n\n誠に申し訳ございませんが、\nしばらく時間をおいてから\n再度アクセスしてください。",
            "閉じる",
            {},
            {},
            false
        )
    }
}
