/*
 * Holds one composable lambda that shows G25NanacoPointErrorOtherDialog with empty back-key and
 * click handlers and shouldPlayAnimation false; getLambda_1 returns that field.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

object ComposableSingletonsG25NanacoPointOtherErrorDialogKt {
    @JvmField
    var lambda_1: @Composable () -> Unit =
        {
                G25NanacoPointErrorOtherDialog(onPressBackKey = {}, onClick = {}, shouldPlayAnimation = false)
            }

    fun getLambda_1(): @Composable () -> Unit {
        return lambda_1
    }
}
