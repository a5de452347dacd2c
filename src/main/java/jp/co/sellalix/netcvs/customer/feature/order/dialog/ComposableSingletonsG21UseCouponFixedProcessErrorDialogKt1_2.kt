/*
 * Provides another shared do-nothing lambda, behaving the same as the one in
 * ComposableSingletonsG21UseCouponFixedProcessErrorDialogKt1_1.
 */
package jp.co.sellalix.netcvs.customer.feature.order.dialog

internal object ComposableSingletonsG21UseCouponFixedProcessErrorDialogKt1_2 {
    val lambda_1: () -> Unit = {}
}
