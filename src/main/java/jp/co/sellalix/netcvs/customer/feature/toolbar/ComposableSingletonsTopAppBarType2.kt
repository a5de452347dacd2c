/*
 * Stores two composable lambdas that render TopAppBarType2 with previewTopAppBarUiState, an empty
 * keyword, empty title and view slots, and callbacks that do nothing.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsTopAppBarType2 {

    /**
     * Differs from lambda_2 only in progress: 0f here, 1f there.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TopAppBarType2(
            topAppBarInfo = previewTopAppBarUiState,
            keyword = "",
            title = {},
            topAppBarView = {},
            goAppBar = {},
            goProductSearch = {},
            inputToSearch = {},
            progress = 0f,
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        TopAppBarType2(
            topAppBarInfo = previewTopAppBarUiState,
            keyword = "",
            title = {},
            topAppBarView = {},
            goAppBar = {},
            goProductSearch = {},
            inputToSearch = {},
            progress = 1f,
        )
    }
}
