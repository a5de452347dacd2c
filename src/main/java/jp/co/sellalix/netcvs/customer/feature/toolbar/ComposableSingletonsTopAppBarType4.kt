/*
 * Stores two composable lambdas that render TopAppBarType4 from previewTopAppBarUiState with an
 * empty view slot and save-product and cart callbacks that do nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsTopAppBarType4 {

    internal val lambda_1: @Composable () -> Unit = {
        TopAppBarType4(
            topAppBarInfo = previewTopAppBarUiState,
            topAppBarView = {},
            goSaveProduct = {},
            goCart = {},
            progress = 0f,
        )
    }

    /**
     * Only progress differs from lambda_1: 1f here versus 0f there.
     */
    internal val lambda_2: @Composable () -> Unit = {
        TopAppBarType4(
            topAppBarInfo = previewTopAppBarUiState,
            topAppBarView = {},
            goSaveProduct = {},
            goCart = {},
            progress = 1f,
        )
    }
}
