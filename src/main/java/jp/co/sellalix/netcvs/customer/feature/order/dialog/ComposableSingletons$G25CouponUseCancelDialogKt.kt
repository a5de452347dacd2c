package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Suppress("ClassName", "UNCHECKED_CAST")
internal object ComposableSingletonsG25CouponUseCancelDialogKt {
    /**
     * A single instance, created in init and shared by every caller.
     */
    internal var lambda_1: @Composable () -> Unit
    init {
        // The three texts keep their defaults and both callbacks are empty, so the dialog reacts
        // to no input.
        lambda_1 = {
                G25CouponUseCancelDialog(onPressBackKey = {}, onClick = {}, shouldPlayAnimation = false)
            }
    }
}
