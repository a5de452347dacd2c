/*
 * Holds one composable lambda that draws a selected points radio button whose click handler does
 * nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable

object ComposableSingletonsG23RadioButtonKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        G23SinglePointsUseRadioButton(title = "すべてのポイントを利用する", isSelected = true, { })
    }
}
