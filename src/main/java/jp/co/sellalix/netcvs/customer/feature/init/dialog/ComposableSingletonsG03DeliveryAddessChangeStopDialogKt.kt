/*
 * Holds two composable lambdas that render G03DeliveryAddressChangeStopDialog with the same
 * inputs: the shared preview string map, empty back-key and click handlers, and animation off.
 */
package jp.co.sellalix.netcvs.customer.feature.init.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.init.previewStringResourceG03Map

object ComposableSingletonsG03DeliveryAddessChangeStopDialogKt {
    // Preview content: address arguments left at their defaults
    internal val lambda_1: @Composable () -> Unit = @Composable {
        G03DeliveryAddressChangeStopDialog(
            previewStringResourceG03Map,
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false
        )
    }

    /**
     * This is the same call as lambda_1, but the string map is passed by name, so it still works
     * if the map stops being the first parameter.
     */
    internal val lambda_2: @Composable () -> Unit = {
        G03DeliveryAddressChangeStopDialog(
            strResMap = previewStringResourceG03Map,
            onPressBackKey = {},
            onClick = {},
            shouldPlayAnimation = false,
        )
    }
}
