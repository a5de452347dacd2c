package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable

/**
 * Composable lambda singletons for the G96 store change stop dialog.
 */
object ComposableSingletonsG96StoreChangeStopDialogKt {

    /**
     * The login callback is empty, so pressing it here triggers nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G96Content(
            onLoginClick = {},
            stringResourceMap = previewStringResourceG96Map,
            isDebug = false
        )
    }
}
