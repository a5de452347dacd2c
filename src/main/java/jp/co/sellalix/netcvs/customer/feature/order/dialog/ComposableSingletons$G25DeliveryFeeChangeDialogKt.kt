package jp.co.sellalix.netcvs.customer.feature.order.dialog

import androidx.compose.runtime.Composable

@Suppress("ClassName", "UNCHECKED_CAST")
internal object ComposableSingletonsG25DeliveryFeeChangeDialogKt {
    /**
     * A single instance, created in init and shared by all callers.
     */
    internal var lambda_1: @Composable () -> Unit
    init {
        // The three texts keep their defaults, plus empty callbacks, so the dialog can show but
        // not react.
        lambda_1 = {
                G25DeliveryFeeChangeDialog(onPressBackKey = {}, onClick = {}, shouldPlayAnimation = false)
            }
    }
}
