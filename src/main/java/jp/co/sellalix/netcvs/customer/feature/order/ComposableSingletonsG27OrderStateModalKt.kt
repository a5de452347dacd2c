/*
 * Supplies two fixed composable pieces for the order state modal: a 4dp-high spacer used as a lazy
 * list item and a close icon drawn from a drawable resource.
 */
package jp.co.sellalix.netcvs.customer.feature.order

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import jp.co.sellalix.netcvs.customer.core.ui.R

internal object ComposableSingletonsG27OrderStateModalKt {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(4.dp))
    }

    /**
     * Color.Unspecified leaves the drawable's own colours untinted, and the null
     * contentDescription gives the icon no accessibility label.
     */
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.common_btn_close_lightgray),
            contentDescription = null,
            tint = Color.Unspecified
        )
    }
}
