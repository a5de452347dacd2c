/*
 * Supplies sample GoodsPanelData values to Compose previews that take a preview parameter. The
 * tooling renders the consuming preview once for each value in the sequence. Five fixed samples
 * from the model package are listed.
 */
package jp.co.sellalix.netcvs.customer.core.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.sellalix.netcvs.customer.core.model.GoodsPanelData
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataCigarette
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataLongValue
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataNotSale
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataSale
import jp.co.sellalix.netcvs.customer.core.model.previewGoodsPanelDataShortValue

private class PreviewGoodsPanel : PreviewParameterProvider<GoodsPanelData> {
    /**
     * The getter builds a new sequence on every read. Each element yields one preview rendering,
     * in the listed order.
     */
    override val values: Sequence<GoodsPanelData>
        get() = sequenceOf(
            previewGoodsPanelDataShortValue,
            previewGoodsPanelDataLongValue,
            previewGoodsPanelDataSale,
            previewGoodsPanelDataNotSale,
            previewGoodsPanelDataCigarette
        )
}
