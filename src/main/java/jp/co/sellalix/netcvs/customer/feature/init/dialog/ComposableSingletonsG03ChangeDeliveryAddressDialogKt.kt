/*
 * Holds one composable lambda that renders G03ChangeDeliveryAddressDialog using the shared preview
 * string map.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

object ComposableSingletonsG03ChangeDeliveryAddressDialogKt {
    // Preview content with no-op callbacks
    internal val lambda_1: @Composable () -> Unit = @Composable {
        // Every argument is passed by position, so this call relies on the dialog's parameter
        // order: the map first, then three empty callbacks, then false.
        G03ChangeDeliveryAddressDialog(previewStringResourceG03Map, {}, {}, {}, false)
    }
}
