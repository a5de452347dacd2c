/*
 * Provides two sample lists of GoodsPanelData to list previews: a five-item list and a single-item
 * list.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataLongValue
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataShortValue

internal class PreviewGoodsPanelDataList : PreviewParameterProvider<List<GoodsPanelData>> {

    override val values: Sequence<List<GoodsPanelData>>
        get() = sequenceOf(
            buildList {
                // Indices 0 to 3 copy the short-value sample and index 4 copies the long-value
                // sample. Each copy's code is set to its index, so the codes run "0" to "4"
                // without repeats.
                repeat(5) {
                    add(
                        (if (it == 4) previewGoodsPanelDataLongValue else previewGoodsPanelDataShortValue)
                            .copy(code = it.toString())
                    )
                }
            },
            listOf(previewGoodsPanelDataShortValue)
        )
}
