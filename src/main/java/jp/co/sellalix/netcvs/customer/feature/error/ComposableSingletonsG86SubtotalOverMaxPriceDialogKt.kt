/*
 * Supplies one fixed lambda that renders the subtotal over max price content.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map

/**
 * Composable lambda singletons for the G86 subtotal over max price dialog.
 */
object ComposableSingletonsG86SubtotalOverMaxPriceDialogKt {

    /**
     * Price(amount = 0), a no-op dismiss and the preview G86 string map fill every input, so the
     * content renders without live pricing data.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G86SubtotalOverMaxPriceContent(
            params = Price(amount = 0),
            onDismiss = {},
            stringResourceMap = previewStringResourceG86Map,
            isDebug = false,
        )
    }
}
