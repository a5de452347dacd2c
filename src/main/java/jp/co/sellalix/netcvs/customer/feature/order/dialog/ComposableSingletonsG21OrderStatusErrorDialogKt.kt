/*
 * Keeps one composable lambda, built once on first use of the object, that renders
 * G21OrderStatusErrorDialog from previewStringResourceG21Map with two no-op callbacks and false
 * last.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG21Map

internal object ComposableSingletonsG21OrderStatusErrorDialogKt {
    internal val lambda1: @Composable () -> Unit = {
        G21OrderStatusErrorDialog(
            previewStringResourceG21Map,
            {},
            {},
            false
        )
    }
}
