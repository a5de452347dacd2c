/*
 * Holds one composable lambda that renders G03DeliveryAddressAddStopDialog from
 * previewStringResourceG03Map, with empty back-key and click handlers and animation off. This
 * dialog takes a single onClick rather than separate positive and negative handlers.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

object ComposableSingletonsG03DeliveryAddessAddStopDialogKt {
    // Preview content: address arguments left at their defaults
    internal val lambda_1: @Composable () -> Unit = @Composable {
        G03DeliveryAddressAddStopDialog(
            previewStringResourceG03Map,
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false
        )
    }
}
