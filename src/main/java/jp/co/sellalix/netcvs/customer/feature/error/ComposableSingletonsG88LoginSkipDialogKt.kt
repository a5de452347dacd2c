package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons for the G88 login skip dialog.
 */
object ComposableSingletonsG88LoginSkipDialogKt {

    /**
     * Both button callbacks are no-ops, and the text comes from the G88 map rather than the G86
     * map.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G88DialogContent(
            stringResourceMap = previewStringResourceG88Map,
            onPositiveClick = {},
            onNegativeClick = {},
            isDebug = false,
        )
    }
}
