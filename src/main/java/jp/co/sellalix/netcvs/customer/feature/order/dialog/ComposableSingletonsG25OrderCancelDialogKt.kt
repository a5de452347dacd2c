/*
 * Holds one composable lambda that shows G25OrderCancelDialog with empty back-key, negative and
 * positive handlers and shouldPlayAnimation false; getLambda_1 returns that field.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsG25OrderCancelDialogKt {
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
                G25OrderCancelDialog(onPressBackKey = {}, onClickNegative = {}, onClickPositive = {}, shouldPlayAnimation = false)
            }

    fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }
}
