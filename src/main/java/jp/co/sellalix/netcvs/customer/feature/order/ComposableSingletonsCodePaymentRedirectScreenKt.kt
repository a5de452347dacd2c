/*
 * Holds one shared composable lambda for a screen body: given the padding passed in by its caller,
 * it lays out a full-size column with no children.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object ComposableSingletonsCodePaymentRedirectScreenKt {
    /**
     * The column's insets come only from innerPadding, so they follow whatever space the caller
     * reserves.
     */
    internal var lambda_1: @Composable (PaddingValues) -> Unit = { innerPadding ->
        // Empty content area inside the scaffold padding
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
        }
    }
}
