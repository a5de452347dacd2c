package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons for the G97 force update dialog.
 */
object ComposableSingletonsG97ForceUpdateDialogKt {

    /**
     * The update callback is empty, so this content renders without starting any update action.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G97Content(
            onUpdateClick = {},
            stringResourceMap = previewStringResourceG97Map,
            isDebug = false,
        )
    }
}
