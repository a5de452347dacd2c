/*
 * Holds two stored composable lambdas that each render TopAppBarType1 with the shared
 * previewTopAppBarUiState, progress 0f and callbacks that do nothing, so the bar can be drawn from
 * fixed input without triggering navigation or storage.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsTopAppBarType1 {

    internal val lambda_1: @Composable () -> Unit = {
        TopAppBarType1(
            topAppBarInfo = previewTopAppBarUiState,
            goCategoryFromType1 = {},
            goHistoryDetail = {},
            goProductSearch = {},
            saveLinkedHashMap = {},
            goEvent = {},
            goAppBar = { _, _ -> },
            progress = 0f,
        )
    }

    /**
     * Makes the same call as lambda_1, progress included.
     */
    internal val lambda_2: @Composable () -> Unit = {
        TopAppBarType1(
            topAppBarInfo = previewTopAppBarUiState,
            goCategoryFromType1 = {},
            goHistoryDetail = {},
            goProductSearch = {},
            saveLinkedHashMap = {},
            goEvent = {},
            goAppBar = { _, _ -> },
            progress = 0f,
        )
    }
}
