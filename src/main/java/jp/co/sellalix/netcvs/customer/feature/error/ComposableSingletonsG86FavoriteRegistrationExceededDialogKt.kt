/*
 * Supplies one fixed lambda that renders the favorite registration exceeded content.
 */
package jp.co.sellalix.netcvs.customer.feature.error

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.core.ui.previewStringResourceG86Map

/**
 * Composable lambda singletons for the G86 favorite registration exceeded dialog.
 */
object ComposableSingletonsG86FavoriteRegistrationExceededDialogKt {

    /**
     * The dismiss callback does nothing and the strings come from the preview G86 map, so no real
     * screen state is needed.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G86FavoriteRegistrationExceededContent(
            onDismiss = {},
            stringResourceMap = previewStringResourceG86Map,
            isDebug = false,
        )
    }
}
