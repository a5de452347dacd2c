/*
 * Supplies the integers 0, 1 and 2 as Compose preview parameters.
 */
package jp.co.sellalix.netcvs.customer.feature.init

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * テスト用データ
 */
private class PreviewData : PreviewParameterProvider<Int> {
    override val values = sequenceOf(0, 1, 2)
}
