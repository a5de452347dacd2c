package jp.co.sellalix.netcvs.customer.feature.order.component

import androidx.compose.runtime.Composable

// Composable content used by the delivery address info area preview.
internal object DeliveryAddressInfoAreaLambdas {
    /**
     * Holds no state, so every invocation renders the same preview.
     */
    internal val `lambda-1`: @Composable () -> Unit = { PreviewDeliveryAddressInfoArea() }
}
