/*
 * Stores two composable lambdas that render TopAppBarType6 with a fixed title and back and cart
 * callbacks that do nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsTopAppBarType6 {

    internal val lambda_1: @Composable () -> Unit = {
        TopAppBarType6(
            title = "テスト",
            backToBefore = {},
            productListCount = 5,
            goCart = {},
        )
    }

    /**
     * Same as lambda_1 but with productListCount 0 instead of 5.
     */
    internal val lambda_2: @Composable () -> Unit = {
        TopAppBarType6(
            title = "テスト",
            backToBefore = {},
            productListCount = 0,
            goCart = {},
        )
    }
}
