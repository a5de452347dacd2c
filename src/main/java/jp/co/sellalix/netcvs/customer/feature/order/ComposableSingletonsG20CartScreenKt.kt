/*
 * Shares one composable lambda that only emits BottomAppBarSpacer, for reuse by the cart screen.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.toolbar.BottomAppBarSpacer

internal object ComposableSingletonsG20CartScreenKt {
    internal var lambda_1: @Composable () -> Unit = {
        BottomAppBarSpacer()
    }
}
