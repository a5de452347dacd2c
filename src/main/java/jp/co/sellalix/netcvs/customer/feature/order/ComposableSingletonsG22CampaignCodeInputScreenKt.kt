/*
 * Provides one decoration lambda for a text field: it wraps the supplied field in a Box padded
 * 13.5dp on the left and right, 9dp above and 4.5dp below.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsG22CampaignCodeInputScreenKt {
    // Decoration box that places the inner text field
    internal var lambda_1: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Box(
            modifier = Modifier
                .padding(horizontal = 13.5.dp)
                .padding(top = 9.dp)
                .padding(bottom = 4.5.dp)
        ) {
            // Calling innerTextField here is what draws the field itself; leaving it out would
            // show only empty padding.
            innerTextField()
        }
    }
}
