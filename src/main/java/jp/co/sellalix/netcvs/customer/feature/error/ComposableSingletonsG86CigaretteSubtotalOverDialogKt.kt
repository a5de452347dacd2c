/*
 * Supplies one fixed lambda that renders the cigarette subtotal over content without real data.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.model.domain.Price
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map

/**
 * Composable lambda singletons for the G86 cigarette subtotal over dialog.
 */
object ComposableSingletonsG86CigaretteSubtotalOverDialogKt {

    /**
     * Price(0), a no-op dismiss, the preview G86 string map and isDebug false give a render that
     * is the same on every run.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G86CigaretteSubtotalOverContent(
            params = Price(0),
            onDismiss = {},
            stringResourceMap = previewStringResourceG86Map,
            isDebug = false,
        )
    }
}
