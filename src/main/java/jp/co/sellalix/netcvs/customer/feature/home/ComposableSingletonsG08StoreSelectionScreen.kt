/*
 * Holds one composable lambda that renders the store selection screen from
 * previewG08StoreSelectionUiState, passing previewNoAction1 as the item click handler.
 */
package jp.co.sellalix.netcvs.customer.feature.home

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewNoAction1

internal object ComposableSingletonsG08StoreSelectionScreen {

    /**
     * 店舗選択画面
     */
    val lambda1: @Composable () -> Unit = {
        G08StoreSelectionScreen(
            state = previewG08StoreSelectionUiState,
            onClickItem = previewNoAction1,
        )
    }
}
