/*
 * Declares one top-level composable lambda that renders G26CodePaymentDialog from
 * previewStringResourceG26Map, three no-op callbacks and false.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable
import jp.co.sellalix.netcvs.customer.feature.order.previewStringResourceG26Map

@JvmField
internal val lambda_1: @Composable () -> Unit = {
    G26CodePaymentDialog(previewStringResourceG26Map, {}, {}, {}, false)
}
