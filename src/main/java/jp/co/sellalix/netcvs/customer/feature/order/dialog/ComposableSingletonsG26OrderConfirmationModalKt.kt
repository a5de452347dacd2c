/*
 * Holds three parameterless composable lambdas as fixed values. Two of them render
 * G26MemberInfoErrorDialog with the same four fixed strings, two empty callbacks and false, and
 * one renders G26OrderConfirmationModalPlayground.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

internal object ComposableSingletonsG26OrderConfirmationModalKt {
    //region Lambda composables
    internal val `lambda-1`: @Composable () -> Unit = {
        G26MemberInfoErrorDialog(
            "会員情報の取得に失敗したため、",
            "注文できませんでした。",
            "再度注文をお願いいたします。",
            "閉じる",
            {},
            {},
            false,
        )
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        G26OrderConfirmationModalPlayground()
    }

    /**
     * The arguments match lambda-1 exactly, but the two are separate values, so editing one leaves
     * the other unchanged.
     */
    internal val `lambda-3`: @Composable () -> Unit = {
        G26MemberInfoErrorDialog(
            "会員情報の取得に失敗したため、",
            "注文できませんでした。",
            "再度注文をお願いいたします。",
            "閉じる",
            {},
            {},
            false,
        )
    }
    //endregion
}
