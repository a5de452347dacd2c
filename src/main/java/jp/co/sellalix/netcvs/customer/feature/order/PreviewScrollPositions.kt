/*
 * Feeds scroll offsets 0 and 4000 to previews, producing one rendered preview for each value.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * [Preview]を作成する際に画面スクロール位置を指定するために使う。
 */
private class PreviewScrollPositions : PreviewParameterProvider<Int> {

    override val values: Sequence<Int>
        get() = arrayOf(
            0,
            4000,
        ).asSequence()

}
