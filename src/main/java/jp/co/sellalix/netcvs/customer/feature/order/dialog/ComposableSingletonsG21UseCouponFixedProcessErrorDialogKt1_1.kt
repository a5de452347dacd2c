/*
 * Provides one shared lambda that does nothing, for any no-argument callback slot.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

internal object ComposableSingletonsG21UseCouponFixedProcessErrorDialogKt1_1 {
    val lambda_1: () -> Unit = {}
}
