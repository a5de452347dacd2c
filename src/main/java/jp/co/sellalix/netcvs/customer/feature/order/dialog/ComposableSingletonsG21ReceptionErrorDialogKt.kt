/*
 * Keeps one composable lambda that draws G21ReceptionErrorDialog with a hard-coded multi-line
 * message and button label.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsG21ReceptionErrorDialogKt {
    /**
     * Both callbacks do nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G21ReceptionErrorDialog(
            "申し訳ございません。\n混み合っているため、\nご注文できませんでした。",
            "閉じる",
            {},
            {},
            false
        )
    }
}
