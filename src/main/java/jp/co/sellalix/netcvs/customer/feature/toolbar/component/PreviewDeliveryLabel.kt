/*
 * Supplies four preview pairs of full-width digit strings, each ending in one kanji, covering
 * every mix of 3-digit and 30-digit values on both sides.
 */
package jp.co.sellalix.netcvs.customer.feature.toolbar.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class PreviewDeliveryLabel : PreviewParameterProvider<Pair<String, String>> {
    override val values: Sequence<Pair<String, String>>
        get() = sequenceOf(
            "１２３店" to "１２３家",
            "１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０店" to "１２３家",
            "１２３店" to "１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０家",
            "１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０店" to "１２３４５６７８９０１２３４５６７８９０１２３４５６７８９０家",
        )
}
