/*
 * Supplies four delivery-info samples to a Compose preview, which renders the card once for each
 * value: available, available for a rice store, out of hours and stopped.
 */
package jp.co.sellalix.netcvs.customer.feature.home.component

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import jp.co.sellalix.netcvs.customer.core.domain.usecase.G07DeliveryInfo
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07DeliveryInfoAvailable
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07DeliveryInfoAvailableRiceStore
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07DeliveryInfoOutOfHours
import jp.co.sellalix.netcvs.customer.core.domain.usecase.previewG07DeliveryInfoStopped
import kotlin.sequences.Sequence

private class PreviewG07DeliveryInfoCard : PreviewParameterProvider<G07DeliveryInfo> {
    /**
     * Each read of values builds a new array and sequence, and their order sets the order of the
     * previews.
     */
    override val values: Sequence<G07DeliveryInfo>
        get() = arrayOf(
            previewG07DeliveryInfoAvailable,
            previewG07DeliveryInfoAvailableRiceStore,
            previewG07DeliveryInfoOutOfHours,
            previewG07DeliveryInfoStopped
        ).asSequence()
}
