/*
 * Keeps one composable lambda that draws G21TobaccoCheckErrorDialog, taking its text from
 * previewStringResourceG21Map.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG21Map

object ComposableSingletonsG21TobaccoCheckErrorDialogKt {
    /**
     * The three callbacks are no-ops, and the last argument is false.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G21TobaccoCheckErrorDialog(
            previewStringResourceG21Map,
            {},
            {},
            {},
            false
        )
    }
}
