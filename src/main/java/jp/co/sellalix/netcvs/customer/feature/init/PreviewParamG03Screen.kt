/*
 * Feeds three prepared G03ListUiState values to Compose previews, one per rendered variant.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import kotlin.sequences.Sequence

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * プレビュー用データ提供クラス
 */
private class PreviewParamG03Screen : PreviewParameterProvider<G03ListUiState> {

    /**
     * A getter, so each read builds a fresh sequence.
     */
    override val values: Sequence<G03ListUiState>
        get() = sequenceOf(
            previewG03ListUiStateSelected, 
            previewG03ListUiStateUnselected, 
            previewG03ListUiStateNoAddress,  
        )
}
