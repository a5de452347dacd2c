/*
 * Stores two composable lambdas that render TopAppBarType5 with a fixed productListCount of 5 and
 * back and home callbacks that do nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsTopAppBarType5 {

    internal val lambda_1: @Composable () -> Unit = {
        TopAppBarType5(
            productListCount = 5,
            backToBefore = {},
            goHome = {},
        )
    }

    /**
     * Identical call to lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit = {
        TopAppBarType5(
            productListCount = 5,
            backToBefore = {},
            goHome = {},
        )
    }
}
