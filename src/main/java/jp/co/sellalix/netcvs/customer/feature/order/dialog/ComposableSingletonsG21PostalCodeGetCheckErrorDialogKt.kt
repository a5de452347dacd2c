/*
 * Keeps two composable lambdas, built once on first use of the object, each rendering
 * G21PostalCodeGetCheckErrorDialog from previewStringResourceG21Map with two no-op callbacks and
 * false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG21Map

internal object ComposableSingletonsG21PostalCodeGetCheckErrorDialogKt {
    internal val lambda1: @Composable () -> Unit = {
        G21PostalCodeGetCheckErrorDialog(
            previewStringResourceG21Map,
            {},
            {},
            false
        )
    }

    /**
     * Passes exactly the arguments lambda1 passes, so both values draw the same dialog.
     */
    internal val lambda_1: @Composable () -> Unit = {
        G21PostalCodeGetCheckErrorDialog(
            previewStringResourceG21Map,
            {},
            {},
            false
        )
    }
}
