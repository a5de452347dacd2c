/*
 * Feeds a Compose preview two base delivery-info samples, short and long, so that the preview
 * renders once for each.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07BaseDeliveryInfo
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07BaseDeliveryInfoLong
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07BaseDeliveryInfoShort
import kotlin.sequences.Sequence

private class PreviewParamWhiteArea : PreviewParameterProvider<G07BaseDeliveryInfo> {
    /**
     * The short sample comes first, and each read builds a new sequence.
     */
    override val values: Sequence<G07BaseDeliveryInfo>
        get() = arrayOf(
            previewG07BaseDeliveryInfoShort,
            previewG07BaseDeliveryInfoLong
        ).asSequence()
}
