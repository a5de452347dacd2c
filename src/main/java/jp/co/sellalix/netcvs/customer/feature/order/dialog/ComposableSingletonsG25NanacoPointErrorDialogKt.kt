/*
 * Holds one composable lambda that shows G25NanacoPointErrorDialog with empty back-key and click
 * handlers and shouldPlayAnimation false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsG25NanacoPointErrorDialogKt {
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
                G25NanacoPointErrorDialog(onPressBackKey = {}, onClick = {}, shouldPlayAnimation = false)
            }

    fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }
}
