/*
 * Holds one stored composable lambda that draws G21PushNotificationAlertDialog from
 * previewStringResourceG21Map, with every other input fixed.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG21Map

object ComposableSingletonsG21PushNotificationAlertDialogKt {
    /**
     * All three callbacks are empty lambdas, and the last argument is false.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G21PushNotificationAlertDialog(
            previewStringResourceG21Map,
            {},
            {},
            {},
            false
        )
    }
}
