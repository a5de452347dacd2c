/*
 * Stores two composable lambdas that each draw TopAppBarType3 from previewTopAppBarUiState with an
 * empty view slot and no-op handlers, including a two-argument back11SquareImageView handler that
 * ignores both arguments.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsTopAppBarType3 {

    internal val lambda_1: @Composable () -> Unit = {
        TopAppBarType3(
            topAppBarInfo = previewTopAppBarUiState,
            topAppBarView = {},
            goAppBar = {},
            backToBefore = {},
            goHome = {},
            changeCategoryHierarchy = {},
            back11SquareImageView = { _, _ -> },
            progress = 0f,
        )
    }

    /**
     * Same call as lambda_1 except that progress is 1f instead of 0f.
     */
    internal val lambda_2: @Composable () -> Unit = {
        TopAppBarType3(
            topAppBarInfo = previewTopAppBarUiState,
            topAppBarView = {},
            goAppBar = {},
            backToBefore = {},
            goHome = {},
            changeCategoryHierarchy = {},
            back11SquareImageView = { _, _ -> },
            progress = 1f,
        )
    }
}
