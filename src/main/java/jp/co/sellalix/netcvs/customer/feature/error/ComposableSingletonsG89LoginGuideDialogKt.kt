/*
 * Supplies one fixed lambda that renders the G89 login guide content.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons for the G89 login guide dialog.
 */
object ComposableSingletonsG89LoginGuideDialogKt {

    /**
     * All three click handlers are no-ops, and the strings come from previewStringResourceG89Map.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G89LoginDialogContent(
            stringResourceMap = previewStringResourceG89Map,
            onNegativeClick = {},
            onPositiveClick = {},
            onCloseClick = {},
            isDebug = false,
        )
    }
}
